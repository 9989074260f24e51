package b.taldanex;

public interface SoundSettings {

    void setListener(SettingsListener listener);

    /**
     * @param isOn true - on, false - off
     */
    void setVibrateOn(boolean isOn);

    /**
     * @param isOn true - on, false - off
     */
    void setSoundOn(boolean isOn);

    /**
     * @param isOn true - on, false - off
     */
    void setMusicOn(boolean isOn);

}
