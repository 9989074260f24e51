package f.ui;

import f.Static;
import f.config.Settings;
import app.taldanex5.GameMidlet;
import app.taldanex5.MainMenu;
import app.taldanex5.Text;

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

/**
 * Screen for game options.
 */
public final class OptionsScreen implements CommandListener
{

  /**
   * Constants used throughout the class.
   */
  private static int[] LIMITS;
  /**
   * The command that stores the entered options.
   */
  private Command okCommand;
  /**
   * The command that returns to the menu.
   */
  private Command backCommand;
  /**
   * The form for options.
   */
  public Form form = new Form(Text.get(""));
  /**
   * The text field to input.
   */
  private TextField minField;

  private TextField valueField;

  private TextField extraField;
  public static ChoiceGroup choices;

  private static ByteArrayOutputStream bufferOut;
  private static DataOutputStream dataOut;
  private static ByteArrayInputStream recordIn;
  private static DataInputStream dataIn;
  private static RecordStore store;

  static
  {
    Static.regClass(0);
    cinitclone();
  }

  /**
   * Constructs the screen -> options screen.
   */
  public OptionsScreen()
  {
    form.append(Text.get(""));
    form.append(choices = new ChoiceGroup(null, LIMITS[0], new String[]
            {
                    Text.get(""), Text.get(""), Text.get("")
    }, new Image[LIMITS[1]]));
    choices.setSelectedIndex(Settings.option, true);
    form.append(minField = new TextField(Text.get(""), String.valueOf(Settings.minValue), LIMITS[4], LIMITS[3]));
    form.append(valueField = new TextField(Text.get(""), String.valueOf(Settings.value), LIMITS[4], LIMITS[3]));

    form.append(extraField = new TextField(Text.get(""), String.valueOf(Settings.extraValue), LIMITS[4], LIMITS[3]));
    form.addCommand(okCommand = new Command(Text.get(""), LIMITS[5], LIMITS[0]));
    form.addCommand(backCommand = new Command(Text.get(""), LIMITS[6], LIMITS[0]));
    form.setCommandListener(this);
  }

  public static void cinitclone()
  {
    LIMITS = new int[5 + 3];
    LIMITS[0] = 1;
    LIMITS[1] = 3;
    LIMITS[2] = 0;
    LIMITS[3] = 2;
    LIMITS[4] = 500;
    LIMITS[5] = 4;
    LIMITS[6] = 7;
    LIMITS[7] = 1000;

    // Defaults, used when nothing has been saved yet
    Settings.option = (byte) LIMITS[2];
    Settings.minValue = LIMITS[7];
    Settings.value = LIMITS[7];
    Settings.extraValue = LIMITS[7];

    try
    {
      //Open the record store and create it if it does not exist
      store = lib.RecordStore.openRecordStore(Text.get(""), LIMITS[0] != 0);
      //Keep the defaults if no record was saved
      if (store.getNumRecords() != 0)
      {//Open
        recordIn = new ByteArrayInputStream(store.getRecord(LIMITS[0]));
        dataIn = new DataInputStream(recordIn);
        //Read the selected option
        Settings.option = dataIn.readByte();
        Settings.minValue = dataIn.readInt();
        Settings.value = dataIn.readInt();
        Settings.extraValue = dataIn.readInt();
      }
      store.closeRecordStore();
      return;
    }
    catch (Exception ex1)
    {
      return;
    }
  }

  /**
   * Handles user commands: OK saves the options, both commands return to the menu.
   */
  public final void commandAction(Command c, Displayable d)
  {
    if (c == okCommand)
    {
      Settings.option = (byte) (choices.isSelected(LIMITS[2])
              ? LIMITS[2]
              : choices.isSelected(LIMITS[0]) ? LIMITS[0] : LIMITS[3]);
      try
      {
        Settings.minValue = Integer.parseInt(minField.getString().trim());
      }
      catch (NumberFormatException e)
      {
        // keep the previous value when the field does not hold a number
      }
      try
      {
        Settings.value = Integer.parseInt(valueField.getString().trim());
      }
      catch (NumberFormatException e)
      {
        // keep the previous value when the field does not hold a number
      }
      try
      {
        Settings.extraValue = Integer.parseInt(extraField.getString().trim());
      }
      catch (NumberFormatException e)
      {
        // keep the previous value when the field does not hold a number
      }
      try
      {
        bufferOut = new ByteArrayOutputStream();
        dataOut = new DataOutputStream(bufferOut);
        dataOut.writeByte(Settings.option);
        dataOut.writeInt(Settings.minValue);
        dataOut.writeInt(Settings.value);
        dataOut.writeInt(Settings.extraValue);
        dataOut.flush();
        dataOut.close();
        bufferOut.flush();
        //Open the record store and create it if it does not exist
        store = lib.RecordStore.openRecordStore(Text.get(""), LIMITS[0] != 0);
        byte[] data = bufferOut.toByteArray();
        bufferOut.close();
        if (store.getNumRecords() == 0) store.addRecord(data, LIMITS[2], data.length);
        else store.setRecord(LIMITS[0], data, LIMITS[2], data.length);
        store.closeRecordStore();
      }
      catch (Exception ex){}
      Display.getDisplay(GameMidlet.midlet).setCurrent(MainMenu.screen);
      MainMenu.showMessage(Text.get(""));
    }
    if (c == backCommand)
    {
      Display.getDisplay(GameMidlet.midlet).setCurrent(MainMenu.screen);

    }
  }

  public static void clears()
  {
    bufferOut = null;
    dataOut = null;
    recordIn = null;
    choices = null;
    dataIn = null;
    store = null;
    OptionsScreen.LIMITS = null;
  }


}  // end of OptionsScreen class
