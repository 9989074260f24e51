/*
 * Shows a form with two exclusive two-option choices for the sound and vibration flags held in
 * Prefs, and keeps those flags as two bytes in a record store. The static initializer loads the
 * stored bytes into Prefs before any screen exists. The constructor preselects each choice from
 * those bytes, and the save command writes the selections back to Prefs and the store before
 * returning to the menu. The choice groups and streams are static, so every instance shares them,
 * and clears drops them.
 */
package c.settings;

import c.prefs.Prefs;
import c.Static;
import app.taldanex2.GameMidlet;
import app.taldanex2.Screens;
import app.taldanex2.Strings;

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
import javax.microedition.rms.RecordStore;

import lib.Display;

public final class SettingsScreen implements CommandListener {

    /**
     * Fixed values used as indexes, array sizes, the record id and command settings: 1, 2, 0, 4
     * and 7.
     */
    private static int[] consts;

    public Form settingsForm;
    /**
     * Static, so commandAction reads the groups of the most recently constructed screen.
     */
    public static ChoiceGroup firstChoice, secondChoice;
    private Command saveCommand, backCommand;

    private static DataInputStream input;
    private static DataOutputStream output;
    private static ByteArrayInputStream inputBytes;
    private static ByteArrayOutputStream outputBytes;
    private static RecordStore recordStore;
    
    static {
        Static.regClass(4);
        initConstants();
    }

    /**
     * Defaults both flags to 0, then, if the store holds any record, overwrites them with the
     * first two bytes of record 1. A missing store is created empty. Any exception is swallowed,
     * leaving the flags as far as they had been set.
     */
    public static void initConstants() {
        consts = new int[5];

        consts[0] =  0x1;
        consts[1] =  0x2;  
        consts[2] =  0x0; 
        consts[3] =  0x4;          
        // 0x2 | 0x5 is 7, the Command.EXIT type; consts[3], which is 4, is the Command.OK type.
        consts[4] =  0x2 | 0x5;
        
        Prefs.soundOn   = (byte) consts[2];
        Prefs.vibrateOn = (byte) consts[2];
        
        try {
            recordStore = lib.RecordStore.openRecordStore(Strings.get(""), true);
            if (recordStore.getNumRecords() != 0) {
                inputBytes = new ByteArrayInputStream(recordStore.getRecord(consts[0]));

                input = new DataInputStream(inputBytes);

                // Record layout: sound byte, then vibration byte
                Prefs.soundOn   = input.readByte();
                Prefs.vibrateOn = input.readByte();
            }
            recordStore.closeRecordStore();
        } catch (Exception ex) {}
    }

    public void commandAction(Command command, Displayable displayable) {
    
        if (command == saveCommand) {            
            // Stores the selected index itself: entry 0 gives 0 and entry 1 gives 1, matching how
            // the constructor uses the byte as an index.
            Prefs.soundOn = (byte) (firstChoice.isSelected(consts[2]) ? consts[2] : consts[0]);
            Prefs.vibrateOn = (byte) (secondChoice.isSelected(consts[2]) ? consts[2] : consts[0]);
    
            try {
                outputBytes = new ByteArrayOutputStream();
                output = new DataOutputStream(outputBytes);

                output.writeByte(Prefs.soundOn);
                output.writeByte(Prefs.vibrateOn);
                
                output.flush();
                output.close();
                                
                outputBytes.flush();
                
                recordStore = lib.RecordStore.openRecordStore(Strings.get(""), true);

                byte[] data = outputBytes.toByteArray();
                outputBytes.close();

                // An empty store gets a new record; otherwise record 1 is overwritten, which is
                // the record initConstants reads. Failures are ignored and the menu is still
                // shown.
                if (recordStore.getNumRecords() == 0) {
                    recordStore.addRecord(data, consts[2], data.length);
                } else {
                    recordStore.setRecord(1, data, consts[2], data.length);
                }                
                recordStore.closeRecordStore();
            } catch (Exception ex) {
            }

            Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.menu);
            Screens.show(Strings.get(""));
        }

        // Returns to the menu without touching Prefs or the store.
        if (command == backCommand) {
            Display.getDisplay(GameMidlet.midlet).setCurrent(Screens.menu);
        }
    }

    public SettingsScreen() {
        
        settingsForm = new Form(Strings.get(""));

        settingsForm.append(Strings.get(""));
        String[] firstLabels = new String[consts[1]];
        firstLabels[consts[2]] = Strings.get("");
        firstLabels[consts[0]] = Strings.get("");
        firstChoice = new ChoiceGroup(null, ChoiceGroup.EXCLUSIVE, firstLabels, new Image[consts[1]]);
        
        settingsForm.append(firstChoice);        
        // The flag is used as an index into the two entries, so it must be 0 or 1.
        firstChoice.setSelectedIndex(Prefs.soundOn, true);

        settingsForm.append(Strings.get(""));
        String[] secondLabels = new String[consts[1]];
        secondLabels[consts[2]] = Strings.get("");
        secondLabels[consts[0]] = Strings.get("");
        secondChoice = new ChoiceGroup(null, ChoiceGroup.EXCLUSIVE, secondLabels, new Image[consts[1]]);
        
        settingsForm.append(secondChoice);
        secondChoice.setSelectedIndex(Prefs.vibrateOn, true);

        // Save is an OK-type command and back an EXIT-type command, both at priority 1.
        saveCommand = new Command(Strings.get(""), consts[3], consts[0]);        
        settingsForm.addCommand(saveCommand);
        
        backCommand = new Command(Strings.get(""), consts[4], consts[0]);
        settingsForm.addCommand(backCommand);
        
        settingsForm.setCommandListener(this);
    }

    /**
     * Nulls the shared static state. Afterwards consts is null, so initConstants must run again
     * before a screen is constructed or saved.
     */
    public static void clears() {
        consts = null;
        input = null;
        inputBytes = null;
        recordStore = null;
        output = null;
        firstChoice = null;
        outputBytes = null;
        secondChoice = null;
    }
}
