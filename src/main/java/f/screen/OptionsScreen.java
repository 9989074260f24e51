/*
 * Keeps four game settings in Settings and lets the user edit them on a form, storing them as one
 * record in a record store. Class initialization runs cinitclone, which sets defaults and then
 * overwrites them from record 1 if the store has records. The constructor fills the form from
 * Settings, and commandAction copies the widgets back into Settings, serializes them in the order
 * read, writes record 1 and returns to MainMenu.screen. The static stream and store fields are
 * shared scratch between loading and saving. clears nulls levels, so it must run after the last
 * construction or save.
 */
package f.screen;

import f.Static;
import f.game.Settings;
import app.taldanex5.GameMidlet;
import app.taldanex5.MainMenu;
import app.taldanex5.Texts;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import lib.Display;

public final class OptionsScreen implements CommandListener {
   public Form menuForm = new Form(Texts.decode(""));
   private Command backCommand;
   private Command okCommand;
   public static ChoiceGroup optionsGroup;
   public static ChoiceGroup difficultyGroup;
   private TextField timeField;
   private TextField amountField;
   /**
    * Constant table read by index throughout, e.g. levels[0] is 1 and levels[2] is 0.
    */
   private static int[] levels;

   static {
      Static.regClass(8);
      cinitclone();
   }

   public final void commandAction(Command command, Displayable displayable) {
      if(command == this.okCommand) {
         // Index 0 selected yields 0, any other selection yields 1.
         Settings.option = (byte)(optionsGroup.isSelected(levels[2])?levels[2]:levels[0]);
         try {
            // A blank or non-numeric entry throws here and leaves the old Settings.time.
            Settings.time = Integer.parseInt(this.timeField.getString().trim());
         } catch (NumberFormatException e) {
            // keep the previous value when the field does not hold a number
         }
         try {
            Settings.amount = Integer.parseInt(this.amountField.getString().trim());
         } catch (NumberFormatException e) {
            // keep the previous value when the field does not hold a number
         }
         // Maps selected index 0, 1 or 2 to itself and anything else to 3.
         Settings.difficulty = (byte)(difficultyGroup.isSelected(levels[2])?levels[2]:(difficultyGroup.isSelected(levels[0])?levels[0]:(difficultyGroup.isSelected(levels[1])?levels[1]:levels[5])));

         try {
            // Record layout is byte, int, int, byte, ten bytes in all, matching the read order in
            // cinitclone.
            byteOut = new ByteArrayOutputStream();
            outStream = new DataOutputStream(byteOut);
            outStream.writeByte(Settings.option);
            outStream.writeInt(Settings.time);
            outStream.writeInt(Settings.amount);
            outStream.writeByte(Settings.difficulty);
            outStream.flush();
            outStream.close();
            byteOut.flush();
            // levels[0] != 0 is true, asking for the store to be created if absent.
            recordStore = lib.RecordStore.openRecordStore(Texts.decode(""), levels[0] != 0);
            byte[] data = byteOut.toByteArray();
            byteOut.close();
            // The first record added to an empty store gets ID 1, which the else branch and
            // cinitclone then address.
            if(recordStore.getNumRecords() == 0) {
               recordStore.addRecord(data, levels[2], data.length);
            } else {
               recordStore.setRecord(levels[0], data, levels[2], data.length);
            }

            recordStore.closeRecordStore();
         } catch (Exception e) {
         }

         Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.screen);
         MainMenu.showMessage(Texts.decode(""));
      }

      if(command == this.backCommand) {
         Display.getDisplay(GameMidlet.instance).setCurrent(MainMenu.screen);
      }

   }

   public OptionsScreen() {
      this.menuForm.append(Texts.decode(""));
      Form form = this.menuForm;
      // Choice type 1 is an exclusive single-choice group.
      int choiceType = levels[0];
      String[] labels = new String[levels[1]];
      labels[levels[2]] = Texts.decode("");
      labels[levels[0]] = Texts.decode("");
      optionsGroup = new ChoiceGroup(null, choiceType, labels, new Image[levels[1]]);
      form.append(optionsGroup);
      // Settings.option must be 0 or 1 here, since the group holds two labels.
      optionsGroup.setSelectedIndex(Settings.option, true);
      // Constraint 2 is numeric input; the time field allows 2 characters and the amount field
      // 500.
      this.menuForm.append(this.timeField = new TextField(Texts.decode(""), String.valueOf(Settings.time), levels[1], levels[1]));
      this.menuForm.append(this.amountField = new TextField(Texts.decode(""), String.valueOf(Settings.amount), levels[3], levels[1]));
      this.menuForm.append(Texts.decode(""));
      form = this.menuForm;
      choiceType = levels[0];
      labels = new String[levels[4]];
      labels[levels[2]] = Texts.decode("");
      labels[levels[0]] = Texts.decode("");
      labels[levels[1]] = Texts.decode("");
      labels[levels[5]] = Texts.decode("");
      difficultyGroup = new ChoiceGroup(null, choiceType, labels, new Image[levels[4]]);
      form.append(difficultyGroup);
      // Settings.difficulty must be 0 to 3 to match the four labels.
      difficultyGroup.setSelectedIndex(Settings.difficulty, true);
      // Command types 4 and 7 are OK and EXIT, both at priority 1.
      this.menuForm.addCommand(this.okCommand = new Command(Texts.decode(""), levels[4], levels[0]));
      this.menuForm.addCommand(this.backCommand = new Command(Texts.decode(""), levels[6], levels[0]));
      this.menuForm.setCommandListener(this);
   }

   /**
    * Defaults: option 0, time 50, amount 10000, difficulty 1; a store with no records keeps them.
    */
   public static void cinitclone() {
      levels = new int[9];
      levels[0] = 1;
      levels[1] = 2;
      levels[2] = 0;
      levels[3] = 500;
      levels[4] = 4;
      levels[5] = 3;
      levels[6] = 7;
      levels[7] = 50;
      levels[8] = 10000;
      Settings.option = (byte)levels[2];
      Settings.time = levels[7];
      Settings.amount = levels[8];
      Settings.difficulty = (byte)levels[0];

      try {
         recordStore = lib.RecordStore.openRecordStore(Texts.decode(""), levels[0] != 0);
         if(recordStore.getNumRecords() != 0) {
            // Reads record ID 1, the one written by commandAction.
            byteIn = new ByteArrayInputStream(recordStore.getRecord(levels[0]));
            inStream = new DataInputStream(byteIn);
            Settings.option = inStream.readByte();
            Settings.time = inStream.readInt();
            Settings.amount = inStream.readInt();
            Settings.difficulty = inStream.readByte();
         }

         recordStore.closeRecordStore();
      } catch (Exception e) {
      }

   }

   /**
    * Drops every static reference; levels becomes null, so later construction or saving cannot
    * index it.
    */
   public static void clears() {
      inStream = null;
      optionsGroup = null;
      outStream = null;
      levels = null;
      byteOut = null;
      difficultyGroup = null;
      byteIn = null;
      recordStore = null;
   }

   private static DataOutputStream outStream;
   private static DataInputStream inStream;
   private static ByteArrayOutputStream byteOut;
   private static ByteArrayInputStream byteIn;
   private static RecordStore recordStore;
}
