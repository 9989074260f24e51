package c.taldanex;

import c.Static;

public final class PoolEntry extends BaseEntry
{
    private static int[] CNST;

    /**
     * Index of the current frame
     */
    private int index;
    /**
     * Plays left before the entry is removed
     */
    private short life = (short) CNST[0];
    private int x;
    private int y;
    private Animation anim;

    static
    {
        Static.regClass(70);
        // CNST must be filled before any instance is created, since the life field initializer
        // reads it; after clears, construction fails.
        cinitclone();
    }

    // Draws the current frame
    public final void update(DrawContext target)
    {
        if (target.mode == CNST[1])
        {
            Effects.drawCount += CNST[1];
        }

        // Draws while the count is under its limit
        if (Effects.drawCount < CNST[3])
        {
            int drawX = this.x + anim.frames[index].offsetX;
            int drawY = this.y + anim.frames[index].offsetY;
            Renderer.drawFrame(
            	target,
            	anim.frames[index].frameId,
            	drawX,
            	drawY,
            	CNST[0],
            	CNST[4]
            );
        }
    }

    // Moves to the next frame; a full play takes one life
    public final void tick()
    {
        index += CNST[1];
        if (index >= anim.frames.length)
        {
            this.life -= CNST[1];
            if (this.life <= 0)
            {
                BaseEntry.list.removeElement(this);
                return;
            }
            index = CNST[0];
        }
    }

    // Adds an entry
    public static void add(int kind, int x, int y)
    {
        // A new entry for the entry list
        PoolEntry node = new PoolEntry();
        // kind is 1-based: kind 1 selects animations[0], and kind 0 would index -1.
        node.anim = Effects.animations[kind - CNST[1]];
        node.x = x;
        node.y = y;
        // Life 2 plays the animation through twice before tick removes the entry.
        node.life = (short) CNST[2];
        BaseEntry.list.addElement(node);
    }

    public static void cinitclone()
    {
    	CNST = new int[5];
    	CNST[0] = 0;
    	CNST[1] = 1;
    	CNST[2] = 2;
    	CNST[3] = 8;
    	CNST[4] = 3;
    }

    public static void clears()
    {
    	CNST = null;
    }
}
