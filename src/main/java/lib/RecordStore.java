package lib;

import javax.microedition.rms.RecordStoreException;

// Opens the MIDP record stores; one opener per program of the suite. The store is named by the name
// given plus the calling class's name, so that each form keeps its own records.
public final class RecordStore {
    private RecordStore() {
    }

    private static javax.microedition.rms.RecordStore open(String name, boolean create)
            throws RecordStoreException {
        String caller = new Throwable().getStackTrace()[2].getClassName();
        return javax.microedition.rms.RecordStore.openRecordStore(name + caller, create);
    }

    public static javax.microedition.rms.RecordStore apenRecordStore(String name, boolean create)
            throws RecordStoreException {
        return open(name, create);
    }

    public static javax.microedition.rms.RecordStore bpenRecordStore(String name, boolean create)
            throws RecordStoreException {
        return open(name, create);
    }

    public static javax.microedition.rms.RecordStore cpenRecordStore(String name, boolean create)
            throws RecordStoreException {
        return open(name, create);
    }

    public static javax.microedition.rms.RecordStore dpenRecordStore(String name, boolean create)
            throws RecordStoreException {
        return open(name, create);
    }

    public static javax.microedition.rms.RecordStore epenRecordStore(String name, boolean create)
            throws RecordStoreException {
        return open(name, create);
    }

    public static javax.microedition.rms.RecordStore fpenRecordStore(String name, boolean create)
            throws RecordStoreException {
        return open(name, create);
    }
}
