package d.settings;

import d.Static;
import d.config.Config;
import app.taldanex3.GameMidlet;
import app.taldanex3.Screens;
import app.taldanex3.Text;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Choice;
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
 * 
 * Menu setting of game
 * 
 */
public final class SoundSettingsScreen implements CommandListener
  {
	
	static 
	{
		Static.regClass(5);
		/**
		 * Init value
		 */
		cinitclone();
	}

    public Form form;
    private Command backCommand;
    private Command okCommand;

    public static ChoiceGroup musicChoice;
    public static ChoiceGroup soundChoice;
    private TextField textField, numberField;

    // RecordStore
    private static RecordStore recordStore;
    private static ByteArrayOutputStream buffer;
    private static DataOutputStream out;
    private static ByteArrayInputStream inBuffer;
    private static DataInputStream in;

    // Constants used by this screen: 1, 2, 0, 5000, 4, 7, -1
    private static int[] values;

    public final void commandAction(
        Command command, 
        Displayable displayable)
      {
        if (command == okCommand)
          {
            /**
             * Read the values from the form
             */
            Config.music = (byte) (musicChoice.isSelected(values[2])
                ? values[2] : values[0]);
            Config.sound = (byte) (soundChoice.isSelected(values[2])
                ? values[2] : values[0]);
            Config.text = textField.getString().trim();
            try
              {
                Config.number = Integer.parseInt(
                    numberField.getString().trim());
              }
            catch (NumberFormatException e)
              {
                // keep the previous value when the field does not hold a number
              }
            try
              {
                /**
                 * Save form
                 */
                buffer = new ByteArrayOutputStream();
                out = new DataOutputStream(buffer);
                
                out.writeByte(Config.music);
                out.writeByte(Config.sound);
                out.writeUTF(Config.text);
                out.writeInt(Config.number);
                out.flush();
                out.close();
                buffer.flush();
                
                /**
                 * Open store
                 */
                recordStore = lib.RecordStore.openRecordStore(
                    Text.get(""), 
                    values[0] != 0);
                
                /**
                 * Add the record or overwrite the first one
                 */
                byte bufferArray[] = buffer.toByteArray();
                buffer.close();
                if (recordStore.getNumRecords() == 0)
                	recordStore.addRecord(
                           bufferArray, 
                           values[2], 
                           bufferArray.length);
                else
                    recordStore.setRecord(
                        values[0], 
                        bufferArray, 
                        values[2], 
                        bufferArray.length);
                recordStore.closeRecordStore();
              }
            catch (Exception exception)
              {
              }

            Display.getDisplay(GameMidlet.midlet)
                .setCurrent(Screens.mainMenu);
            Screens.showMessage(Text.get(""));
          }
        if (command == backCommand)
          {
            Display.getDisplay(GameMidlet.midlet)
                .setCurrent(Screens.mainMenu);
            return;
          }
      }
    public static void cinitclone()
      {
        values = new int[7];
        values[0] = 1;
        values[1] = 2;
        values[2] = 0;
        values[3] = 5000;
        values[4] = 4;
        values[5] = 7;
        values[6] = -1;
        
        /**
         * Default settings
         */
        Config.music = (byte) values[2];
        Config.sound = (byte) values[0];
        Config.text = Text.get("");
        Config.number = values[6];
        
        /**
         * Open store
         */
        try
          {
            recordStore = lib.RecordStore.openRecordStore(
                Text.get(""), 
                values[0] != 0);
            
            /**
             * Load the saved settings if there are any
             */
            if (recordStore.getNumRecords() != 0)
              {
                inBuffer = new ByteArrayInputStream(
                    recordStore.getRecord(values[0]));
                in = new DataInputStream(inBuffer);

                Config.music = in.readByte();
                Config.sound = in.readByte();
                Config.text = in.readUTF();
                Config.number = in.readInt();
              }
            recordStore.closeRecordStore();
            return;
          }
        /**
         * Ignore this error and keep the default settings
         */
        catch (Exception exception)
          {
            return;
          }
      }
    /**
     * Setting function
     */
    public SoundSettingsScreen()
      {
    	form = new Form(Text.get(""));
        form.append(Text.get(""));
        form.append(Text.get(""));
        
        // Choice group for setting music
        form.append(musicChoice = new ChoiceGroup(null,
        		Choice.EXCLUSIVE,
        		new String[]
                  {
                    // On key
                    Text.get(""),
                    // Off key
                    Text.get(""),
                  },
                  new Image[values[1]]
                            ));
        musicChoice.setSelectedIndex(Config.music, true);
        
        form.append(Text.get(""));

        // Choice group for setting sound
        form.append(soundChoice = new ChoiceGroup(
            null, 
            Choice.EXCLUSIVE, 
            new String[] 
                  {
                // On key
                Text.get(""),
                // Off key
                Text.get(""),
              }, 
              new Image[values[1]]
            ));
        soundChoice.setSelectedIndex(Config.sound, true);
        
        form.append(textField = new TextField(
        	Text.get(""),
            Config.text, 
            values[3], 
            values[2]));
        
        form.append(numberField = new TextField(
            Text.get(""),
            String.valueOf(Config.number), 
            values[3], 
            values[2])
            );
        
        /**
         * Complete setup
         */
        form.addCommand(okCommand = new Command(
            Text.get(""), 
            Command.OK, 
            values[0]));
        
        /**
         * Go back
         */
        form.addCommand(backCommand = new Command(
            Text.get(""), 
            Command.EXIT, 
            values[0]));
        form.setCommandListener(this);
      }
    public static void clears()
      {
    	soundChoice = null;
        out = null;
        buffer = null;
        recordStore = null;
        values = null;
        in = null;
        inBuffer = null;
        musicChoice = null;
      }
  }
