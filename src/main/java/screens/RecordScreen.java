package screens;

import data.SaveData;

import taldanex.GameMidlet;
import taldanex.Screens;
import taldanex.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordStore;

import lib.Display;

import unnamed.Static;

public final class RecordScreen implements CommandListener {
    /**
     * The form's title, like every label and store name in this class, is passed through
     * StringDecoder.decode before use.
     */
    public Form form = new Form(StringDecoder.decode(""));
    private Command backCommand;
    private Command saveCommand;

    private TextField textField;
    private TextField nameField;
    private TextField valueField;

    private static DataOutputStream outStream;// 输出
    private static ByteArrayOutputStream outBytes;// 存储位置


    private static DataInputStream inStream;// 输入解析
    private static ByteArrayInputStream inBytes;
    private static RecordStore store;

    /**
     * Shared constant table filled by cinitclone; the constructor and commandAction index into it,
     * so it must be populated before either runs.
     */
    private static int[] params;

    static {
        Static.regClass(7);
        cinitclone();
    }


    /**
     * Runs from the static initializer: builds params, sets SaveData defaults, then overwrites
     * them from record 1 if the store holds any record.
     */
    public static void cinitclone() {
        params = new int[6];
        params[0] = 5000;                // 文本框最大长度
        // 3 & ~3 evaluates to 0, which is TextField.ANY for the text fields and also the byte
        // offset 0 for addRecord and setRecord.
        params[1] = 0b11 & (~0b11); // 文本框输入限制，也用作记录数据偏移
        // 2 is TextField.NUMERIC, so the value field accepts only digits.
        params[2] = 2;                // valueField 输入限制
        params[3] = 4;                // saveCommand 类型
        // 1 doubles as the record ID; in RMS the first record added to a new store gets ID 1,
        // which the later setRecord and getRecord calls rely on.
        params[4] = 1;                // 记录ID、命令优先级
        params[5] = 7;                // backCommand  类型

        // 默认值
        SaveData.text = StringDecoder.decode("");
        SaveData.name = StringDecoder.decode("");
        // Kept when the store is empty or loading fails before the long is read.
        SaveData.value = 149000000L;

        // Exceptions are swallowed; if reading stops partway, fields read so far keep their loaded
        // values and the rest keep the defaults.
        try {
            // 打开存储
            store = lib.RecordStore.openRecordStore(StringDecoder.decode(""), params[4] != 0);

            // 如果有记录，则加载该记录
            if (store.getNumRecords() != 0) {
                inBytes = new ByteArrayInputStream(store.getRecord(params[4]));

                // 打开字节数组的输入流
                inStream = new DataInputStream(inBytes);

                // 从字节数组的输入流中读取数据
                SaveData.text = inStream.readUTF();
                // Read order (UTF, UTF, long) must match the write order in commandAction or the
                // fields are misparsed.
                SaveData.name = inStream.readUTF();
                SaveData.value = inStream.readLong();
            }
            // 关闭存储
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == saveCommand) {
            // 保存输入内容
            SaveData.text = textField.getString().trim();
            SaveData.name = nameField.getString().trim();
            try {
                // Input such as "12a" or an empty field throws here.
                SaveData.value = Long.parseLong(valueField.getString().trim());
            } catch (NumberFormatException e) {
                // keep the previous value when the field does not hold a number
            }


            // Serializes into memory first so the whole record is written in one RMS call; a
            // failure skips the write but the screen still switches.
            try {
                //初始化记录存储
                outBytes = new ByteArrayOutputStream();
                outStream = new DataOutputStream(outBytes);

                // 写入数据
                outStream.writeUTF(SaveData.text);
                outStream.writeUTF(SaveData.name);
                outStream.writeLong(SaveData.value);
                outStream.flush();
                outStream.close();
                outBytes.flush();

                store = lib.RecordStore.openRecordStore(StringDecoder.decode(""), params[4] != 0);
                byte[] data = outBytes.toByteArray();
                outBytes.close();
                // 保存主数据
                if (store.getNumRecords() == 0) {
                    store.addRecord(data, params[1], data.length);
                } else {
                    store.setRecord(params[4], data, params[1], data.length);
                }

                store.closeRecordStore();
            } catch (Exception e) {
            }

            //设置游戏窗口，窗口切换
            Display.getDisplay(GameMidlet.instance).setCurrent(Screens.mainMenu);
            Screens.showMessage(StringDecoder.decode(""));
        }

        // Returns to the main menu without touching SaveData or the store.
        if (c == backCommand) { // 返回按钮
            Display.getDisplay(GameMidlet.instance).setCurrent(Screens.mainMenu);
        }
    }

    /**
     * After this, params is null, so constructing a RecordScreen throws NullPointerException until
     * cinitclone runs again.
     */
    public static void clears() {
        params = null;
        store = null;
        inStream = null;
        inBytes = null;
        outStream = null;
        outBytes = null;
    }

    /**
     * Field contents are copied from SaveData at construction time, so later SaveData changes do
     * not appear in an existing form.
     */
    public RecordScreen() {
        form.append(StringDecoder.decode(""));

        textField = new TextField(StringDecoder.decode(""), SaveData.text, params[0], params[1]);
        form.append(textField);

        nameField = new TextField(StringDecoder.decode(""), SaveData.name, params[0], params[1]);
        form.append(nameField);

        // Same 5000-character limit as the text fields, but with the NUMERIC constraint from
        // params[2].
        valueField = new TextField(StringDecoder.decode(""), String.valueOf(SaveData.value), params[0], params[2]);
        form.append(valueField);


        // 添加保存按钮
        saveCommand = new Command(StringDecoder.decode(""), params[3], params[4]);
        form.addCommand(saveCommand);

        // 添加返回按钮
        backCommand = new Command(StringDecoder.decode(""), params[5], params[4]);
        form.addCommand(backCommand);

        // 设置命令监听器
        form.setCommandListener(this);
    }
}
