package lib;

import javax.microedition.rms.RecordStoreException;

// Opens the MIDP record stores of the suite's programs. The store is named by the name given plus the
// calling class's name, so that each form keeps its own records.
public final class RecordStore {
    private RecordStore() {
    }

    public static javax.microedition.rms.RecordStore openRecordStore(String name, boolean create)
            throws RecordStoreException {
        String caller = new Throwable().getStackTrace()[1].getClassName();
        return javax.microedition.rms.RecordStore.openRecordStore(name + caller, create);
    }
}
