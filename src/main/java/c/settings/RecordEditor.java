/*
 * Keeps two session settings, a record type and a timeout, in a record store and offers a form to
 * edit them. The static initializer fills a constant table and reads the stored values into
 * Session. The constructor builds the form from those values. commandAction writes the form back
 * to Session and to the store, then returns to the menu. The constant table must exist before a
 * form is built, so after clears, cinitclone must run again before constructing.
 */
package c.settings;

import c.state.Session;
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
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import lib.Display;

public final class RecordEditor implements CommandListener {
    /**
     * Constant table used throughout as flags, indices, sizes and priorities: 1, 2, 0, 500, then
     * the OK and EXIT command types.
     */
    private static int[] i;
    private static DataInputStream input;
    private static ByteArrayInputStream bInput;
    private static RecordStore rec;
    private static ByteArrayOutputStream bOutput;
    private static DataOutputStream output;

    private TextField timeout;
    public static ChoiceGroup mode;

    private Command cmdSave;
    private Command cmdCancel;

    public Form form;


    static{
        Static.regClass(6);
        cinitclone();
    }

    // Sets the constants and loads the saved settings, if any.
    public static void cinitclone(){
        i = new int[6];
        i[0] = 1;
        i[1] = 2;
        i[2] = 0;
        i[3] = 500;
        i[4] = Command.OK;
        i[5] = Command.EXIT;

        // These defaults stay when the store is empty or reading fails. If the long read fails
        // after the byte read, the stored type is kept with the default timeout.
        Session.recordType = (byte)i[2];
        Session.timeout = 1000L;

        try{

            // If there is at least one record, it is loaded.

            rec = lib.RecordStore.openRecordStore(Strings.decode(""), i[0] != 0);
            if (rec.getNumRecords() != 0) {
                // Record ID 1 is the first ID an RMS store assigns, the same record that a save
                // writes.
                bInput = new ByteArrayInputStream(rec.getRecord(i[0]));
                input = new DataInputStream(bInput);

                Session.recordType = input.readByte();
                Session.timeout = input.readLong();
            }

            // If an earlier step throws, the store is not closed, because the exception is
            // swallowed.
            rec.closeRecordStore();
        } catch(Exception e){}
        
    }

    public RecordEditor(){
        form = new Form(Strings.decode(""));
        form.append(Strings.decode(""));
        // Choice type 1 is exclusive, so exactly one of the two entries is selected. The image
        // array holds two nulls.
        form.append(mode = new ChoiceGroup(null, i[0], new String[]{
            Strings.decode(""),
            Strings.decode("")
        }, new Image[i[1]]));
        // The stored byte is used as an index, so a value other than 0 or 1 makes this call throw.
        mode.setSelectedIndex(Session.recordType, true);

        // The field allows at most 500 characters, and constraint 2 is numeric input.
        form.append(timeout = new TextField(Strings.decode(""),
                String.valueOf(Session.timeout), i[3], i[1]));

        form.addCommand(cmdSave = new Command(Strings.decode(""), i[4], i[0]));
        form.addCommand(cmdCancel = new Command(Strings.decode(""), i[5], i[0]));

        form.setCommandListener(this);
    }

    public final void commandAction(Command c, Displayable d){
        if(c == cmdSave){
           // If index 0 is selected, 0 is stored; otherwise 1 is stored.
           Session.recordType =  (byte) (mode.isSelected(i[2]) ? i[2] : i[0]);         // Memorize the selected user mode.
            try {
                Session.timeout = Long.parseLong(timeout.getString().trim());        // Inserts the timeout as a numeric value.
            } catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }

            // Preparing the data to be saved.
           try{
                // Any failure in this block is ignored, so Session keeps the new values even when
                // nothing was written.
                RecordEditor.bOutput = new ByteArrayOutputStream();
                RecordEditor.output = new DataOutputStream(RecordEditor.bOutput);

                // The layout is one byte then an eight-byte long, nine bytes in all, the same
                // order cinitclone reads back.
                RecordEditor.output.writeByte(Session.recordType);
                RecordEditor.output.writeLong(Session.timeout);
                RecordEditor.output.flush();
                RecordEditor.output.close();
                RecordEditor.bOutput.flush();

                // Saves them as record 1 of the store.
                
                rec = lib.RecordStore.openRecordStore(Strings.decode(""), i[0] != 0);

                byte[] data = RecordEditor.bOutput.toByteArray();
                RecordEditor.bOutput.close();

                // The first save adds record 1; later saves overwrite it.
                if(rec.getNumRecords() == 0){
                    rec.addRecord(data, i[2], data.length);
                } else rec.setRecord(i[0], data, i[2], data.length);

                rec.closeRecordStore();

            } catch(Exception e){}

            Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);
            Screens.show(Strings.decode(""));            // Notify the user of the operation.
        }

        // Back to the main screen.
        Display.getDisplay(GameMidlet.instance).setCurrent(Screens.menu);
    }

    /**
     * Drops the static references. Afterwards the constructor and commandAction fail until
     * cinitclone runs again, since both read i.
     */
    public static void clears() {
        input = null;
        mode = null;
        bOutput = null;
        bInput = null;
        rec = null;
        i = null;
        output = null;
    }
}
