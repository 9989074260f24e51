/*
 * Keeps two two-way options and one text value in Config and saves them as one record. The static
 * initializer sets defaults and loads any saved record. The constructor builds a form from Config,
 * and OK copies the form back into Config, writes the record and returns to the main menu. Both
 * load and save use the byte layout option byte, option byte, UTF string, in that order. After
 * clears nothing here may run, since the constructor and commandAction index consts.
 */
package b.settings;

import b.data.Config;
import b.Static;
import app.taldanex.GameMidlet;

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

public final class SettingsScreen
  implements CommandListener
{
  private TextField inputField;
  private Command okCommand;
  private Command backCommand;
  private static DataOutputStream dataOut;
  private static RecordStore recordStore;
  public static ChoiceGroup firstChoice;
  public static ChoiceGroup secondChoice;
  private static ByteArrayInputStream byteIn;
  private static DataInputStream dataIn;
  // constant table filled in cinitclone()
  private static int[] consts;
  private static ByteArrayOutputStream byteOut;
  public Form form = new Form(app.taldanex.Strings.get(""));

  static
  {
    Static.regClass(3);
    cinitclone();
  }

  public SettingsScreen()
  {
    this.form.append(app.taldanex.Strings.get(""));
    this.form.append(app.taldanex.Strings.get(""));
    // A two-entry label array, filled at index 0 (consts[2]) and index 1 (consts[0]).
    String[] labels = new String[consts[1]];
    labels[consts[2]] = app.taldanex.Strings.get("");
    labels[consts[0]] = app.taldanex.Strings.get("");
    // Choice type 1 is Choice.EXCLUSIVE, so exactly one entry is selected, and Config.firstOption
    // must be 0 or 1 or setSelectedIndex throws.
    this.form.append(firstChoice = new ChoiceGroup(null, consts[0], labels, new Image[consts[1]]));
    firstChoice.setSelectedIndex(Config.firstOption, true);
    this.form.append(app.taldanex.Strings.get(""));
    labels = new String[consts[1]];
    labels[consts[2]] = app.taldanex.Strings.get("");
    labels[consts[0]] = app.taldanex.Strings.get("");
    this.form.append(secondChoice = new ChoiceGroup(null, consts[0], labels, new Image[consts[1]]));
    secondChoice.setSelectedIndex(Config.secondOption, true);
    // Maximum size 5000 with constraint 0 (TextField.ANY); a saved text longer than 5000 chars
    // would make this constructor throw.
    this.form.append(this.inputField = new TextField(app.taldanex.Strings.get(""), Config.inputText, consts[3], consts[2]));
    // Types 4 and 7 are Command.OK and Command.EXIT, both at priority 1.
    this.form.addCommand(this.okCommand = new Command(app.taldanex.Strings.get(""), consts[4], consts[0]));
    this.form.addCommand(this.backCommand = new Command(app.taldanex.Strings.get(""), consts[5], consts[0]));
    this.form.setCommandListener(this);
  }

  public static void cinitclone()
  {
    (consts = new int[6])[0] = 1;
    consts[1] = 2;
    consts[2] = 0;
    consts[3] = 5000;
    consts[4] = 4;
    consts[5] = 7;
    Config.firstOption = (byte) consts[2];
    Config.secondOption = (byte) consts[2];
    Config.inputText = app.taldanex.Strings.get("");
    try
    {
      // load the saved options from the first record, if any
      if ((recordStore = lib.RecordStore.openRecordStore(app.taldanex.Strings.get(""), consts[0] != 0)).getNumRecords() != 0)
      {
        // Record id 1 is the first record added to the store, the one the save in commandAction
        // writes.
        byteIn = new ByteArrayInputStream(recordStore.getRecord(consts[0]));
        Config.firstOption = (dataIn = new DataInputStream(byteIn)).readByte();
        Config.secondOption = dataIn.readByte();
        Config.inputText = dataIn.readUTF();
      }
      recordStore.closeRecordStore();
      return;
    }
    catch (Exception e)
    {
      // On a failed load, Config keeps whatever was assigned before the exception, possibly a mix
      // of loaded and default values.
      return;
    }
  }

  public final void commandAction(Command command, Displayable displayable)
  {
    if (command == this.okCommand)
    {
      // Stores 0 when the first entry is selected, otherwise 1; picking the second entry gives 1.
      Config.firstOption = (byte) (firstChoice.isSelected(consts[2]) ? consts[2] : consts[0]);
      Config.secondOption = (byte) (secondChoice.isSelected(consts[2]) ? consts[2] : consts[0]);
      // The text is trimmed before it is stored and saved.
      Config.inputText = this.inputField.getString().trim();
      try
      {
        byteOut = new ByteArrayOutputStream();
        (dataOut = new DataOutputStream(byteOut)).writeByte(Config.firstOption);
        dataOut.writeByte(Config.secondOption);
        dataOut.writeUTF(Config.inputText);
        dataOut.flush();
        dataOut.close();
        byteOut.flush();
        recordStore = lib.RecordStore.openRecordStore(app.taldanex.Strings.get(""), consts[0] != 0);
        byte[] record = byteOut.toByteArray();
        byteOut.close();
        // An empty store gets its first record added, otherwise record 1 is overwritten, so the
        // store keeps a single record.
        if (recordStore.getNumRecords() == 0)
        {
          recordStore.addRecord(record, consts[2], record.length);
        }
        else
        {
          recordStore.setRecord(consts[0], record, consts[2], record.length);
        }
        recordStore.closeRecordStore();
      }
      catch (Exception e)
      {
      }
      // A failed save is ignored; the menu and its message are still shown.
      Display.getDisplay(GameMidlet.instance).setCurrent(app.taldanex.MainMenu.screen);
      app.taldanex.MainMenu.showMessage(app.taldanex.Strings.get(""));
    }

    if (command == this.backCommand)
      Display.getDisplay(GameMidlet.instance).setCurrent(app.taldanex.MainMenu.screen);
  }

  public static void clears()
  {
    // Only static fields are cleared; the instance's form and commands are left as they are.
    dataOut = null;
    recordStore = null;
    firstChoice = null;
    secondChoice = null;
    byteIn = null;
    dataIn = null;
    consts = null;
    byteOut = null;
  }
}
