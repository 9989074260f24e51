/*
 * Keeps a settings form whose two two-entry choices and two text fields are backed by a single
 * record-store record. The static initializer loads defaults and then any saved record into Prefs.
 * The constructor builds the form from Prefs. commandAction copies the form back into Prefs,
 * writes one record and returns to the menu. The choice groups and stream helpers are static and
 * shared by every instance.
 */
package c.menu;

import c.data.Prefs;
import c.Static;
import app.taldanex2.GameMidlet;
import app.taldanex2.Screens;
import app.taldanex2.Strs;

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

public final class SettingsScreen implements CommandListener {
   private Command saveCommand;
   private Command backCommand;
   private TextField nameField;
   private TextField countField;
   /**
    * Static, so each new SettingsScreen replaces both choices and commandAction reads whichever
    * pair was built last.
    */
   public static ChoiceGroup musicChoice;
   public static ChoiceGroup sfxChoice;
   public Form form = new Form(Strs.get(""));
   /**
    * Table of indices and sizes, {1, 2, 0, 5000, 4, 7, -1}: for example, values[0] is 1 and
    * values[2] is 0.
    */
   private static int[] values;
   private static ByteArrayOutputStream buffer;
   private static ByteArrayInputStream inBuffer;
   private static DataOutputStream out;
   private static DataInputStream in;
   private static RecordStore recordStore;

   static {
      Static.regClass(5);
      cinitclone();
   }

   public final void commandAction(Command command, Displayable displayable) {
      byte selected;
      byte[] data;
      if(command == this.saveCommand) {
            // Turns the choice into a byte: entry 0 selected gives 0, anything else gives 1, so
            // the stored value always fits a two-entry choice.
            if(musicChoice.isSelected(values[2])) {
                selected = (byte)values[2];
            } else {
                selected = (byte)values[0];
            }

            Prefs.musicValue = selected;
            if(sfxChoice.isSelected(values[2])) {
                selected = (byte)values[2];
            } else {
                selected = (byte)values[0];
            }

            Prefs.sfxValue = selected;
            Prefs.savedName = this.nameField.getString().trim();
            try {
               // Text such as " 42 " trims and parses to 42, while text that is not a number keeps
               // the previous Prefs.savedCount.
               Prefs.savedCount = Integer.parseInt(this.countField.getString().trim());
            } catch (NumberFormatException e) {
               // keep the previous value when the field does not hold a number
            }
         try {
            buffer = new ByteArrayOutputStream();
            out = new DataOutputStream(buffer);
            // The record holds a music byte, an sfx byte, a UTF name and an int count; cinitclone
            // reads them back in this same order, so both methods must change together.
            out.writeByte(Prefs.musicValue);
            out.writeByte(Prefs.sfxValue);
            out.writeUTF(Prefs.savedName);
            out.writeInt(Prefs.savedCount);
            out.flush();
            out.close();
            buffer.flush();
            recordStore = lib.RecordStore.openRecordStore(Strs.get(""), values[0] != 0);
            data = buffer.toByteArray();
            buffer.close();
            // The first save adds the record, which in an empty store gets id 1. Later saves
            // overwrite record values[0], that is 1, which is the record cinitclone reads.
            if(recordStore.getNumRecords() == 0) {
               recordStore.addRecord(data, values[2], data.length);
            } else {
               recordStore.setRecord(values[0], data, values[2], data.length);
            }

            recordStore.closeRecordStore();
         } catch (Exception e) {
            ;
         }

         // This runs even when saving threw, in which case Prefs holds the new values but the
         // stored record is unchanged.
         Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.menu);
         Screens.show(Strs.get(""));
      }

      if(command == this.backCommand) {
         Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.menu);
      }

   }

   // Sets default settings, then overrides them with the saved record if one exists.
   public static void cinitclone() {
      // Defaults are music 0, sfx 1 and count -1, and a saved record replaces all four.
      values = new int[]{1, 2, 0, 5000, 4, 7, -1};
      Prefs.musicValue = (byte)values[2];
      Prefs.sfxValue = (byte)values[0];
      Prefs.savedName = Strs.get("");
      Prefs.savedCount = values[6];

      try {
         recordStore = lib.RecordStore.openRecordStore(Strs.get(""), values[0] != 0);
         if(recordStore.getNumRecords() != 0) {
            inBuffer = new ByteArrayInputStream(recordStore.getRecord(values[0]));
            in = new DataInputStream(inBuffer);
            Prefs.musicValue = in.readByte();
            Prefs.sfxValue = in.readByte();
            Prefs.savedName = in.readUTF();
            Prefs.savedCount = in.readInt();
         }

         recordStore.closeRecordStore();
      } catch (Exception e) {
         // If opening or reading fails, Prefs keeps the defaults plus any fields read before the
         // failure.
         ;
      }

   }

   public SettingsScreen() {
      this.form.append(Strs.get(""));
      this.form.append(Strs.get(""));
      // Each choice gets values[1], that is 2, labels and an image array of the same length;
      // indices 0 and 1 are filled below.
      String[] labels = new String[values[1]];
      labels[values[2]] = Strs.get("");
      labels[values[0]] = Strs.get("");
      musicChoice = new ChoiceGroup(null, values[0], labels, new Image[values[1]]);
      this.form.append(musicChoice);
      // Prefs.musicValue must be 0 or 1 here, and commandAction only ever stores those.
      musicChoice.setSelectedIndex(Prefs.musicValue, true);
      this.form.append(Strs.get(""));
      labels = new String[values[1]];
      labels[values[2]] = Strs.get("");
      labels[values[0]] = Strs.get("");
      sfxChoice = new ChoiceGroup(null, values[0], labels, new Image[values[1]]);
      this.form.append(sfxChoice);
      sfxChoice.setSelectedIndex(Prefs.sfxValue, true);
      // Both fields allow up to values[3], 5000, characters, with constraint values[2], 0.
      this.form.append(this.nameField = new TextField(Strs.get(""), Prefs.savedName, values[3], values[2]));
      this.form.append(this.countField = new TextField(Strs.get(""), String.valueOf(Prefs.savedCount), values[3], values[2]));
      this.form.addCommand(this.saveCommand = new Command(Strs.get(""), values[4], values[0]));
      this.form.addCommand(this.backCommand = new Command(Strs.get(""), values[5], values[0]));
      this.form.setCommandListener(this);
   }

   /**
    * The constructor and commandAction index values, so cinitclone must run again before either is
    * used after this.
    */
   public static void clears() {
      sfxChoice = null;
      out = null;
      buffer = null;
      recordStore = null;
      values = null;
      in = null;
      inBuffer = null;
      musicChoice = null;
   }
}
