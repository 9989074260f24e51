/*
 * Holds a skill's last use time, cool-down and its shared template.
 */
package app.taldanex4;

public final class Skill {
    public long lastTimeUse;
    public long coolDown;
    public Template template = new Template();
}
