package c.taldanex;

import c.Static;

public final class PoolEntry extends BaseEntry
{
    private static int[] CNST;

    /**
     * 当前帧index
     */
    private int index;
    /**
     * 生命剩余次数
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

    // 绘制当前帧
    public final void update(DrawContext target)
    {
        if (target.mode == CNST[1])
        {
            Effects.drawCount += CNST[1];
        }

        // 计数未达上限时绘制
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

    // 切换到下一帧, 播放完一轮后减少生命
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

    // 添加条目
    public static void add(int kind, int x, int y)
    {
        // 添加到条目列表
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
