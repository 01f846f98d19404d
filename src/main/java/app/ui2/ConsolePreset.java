package app.ui2;

/** A saved console preset: its name and the voice and effect settings as their JSON texts. */
public final class ConsolePreset {
    public final String name;
    public final String voice;
    public final String fx;

    public ConsolePreset(String name, String voice, String fx) {
        this.name = name;
        this.voice = voice;
        this.fx = fx;
    }
}
