/*
 * Automates item pickup each time poll is called: while the player is away from the map derived
 * from homeIndex it records the current map and zone in Checkpoint, and when the player is free
 * and the skill cooldown has passed it chooses the nearest matching item on screen, moves toward
 * it and sends a pickup request once within range. The limits table built by cinitclone supplies
 * every constant poll compares against, so it must be filled before poll runs. toggleSkill and
 * toggleItem flip membership in the pending skill list and the PickSettings item id list, and
 * clears resets all static state.
 */
package c.auto;

import c.Static;
import app.taldanex2.GameScreen;
import app.taldanex2.Geometry;
import app.taldanex2.Item;
import app.taldanex2.NamedVector;
import app.taldanex2.Options;
import app.taldanex2.Player;
import app.taldanex2.Position;
import app.taldanex2.Screens;
import app.taldanex2.Service;
import app.taldanex2.Skill;
import app.taldanex2.Texts;
import app.taldanex2.TileMap;

import java.util.Vector;

public final class Cache
{
	private static int[] limits;
	public static boolean busy;
	public static Vector pending;
	public static String label;

	/**
	 * Fills the limits table when the class loads, before any caller can reach poll.
	 */
	static
	{
		Static.regClass(21);
		cinitclone();
	}

	public static void poll()
	{
		try
		{
			// remember the current map and zone while away from home
			if (TileMap.mapId != Player.getInstance().homeIndex + limits[6])
			{
				if (Checkpoint.mapId != TileMap.mapId)
				{
					Checkpoint.mapId = TileMap.mapId;
				}
				if (Checkpoint.zoneId != TileMap.zoneId)
				{
					Checkpoint.zoneId = TileMap.zoneId;
				}
			}
			Skill skill = Player.getInstance().skill;
			// The ternary gives 0 only when every check passes and 1 otherwise, so the body runs
			// only for a free, living, unlocked player once more than cooldown plus 100 ms has
			// passed since lastUsed.
			if ((!AutoControl.paused
					&& !GameScreen.blocked
					&& Player.getInstance().state != limits[7]
					&& Player.getInstance().hp > 0
					&& !Player.getInstance().dead
					&& !Player.getInstance().locked
					&& !Player.getInstance().isBusy()
					&& System.currentTimeMillis() - skill.lastUsed > skill.cooldown + 100L
					? limits[0]
					: limits[8]) == 0)
			{
				// Resets the timer before the scan, so the next attempt waits a full cooldown plus
				// 100 ms even when no item matches.
				skill.lastUsed = System.currentTimeMillis();
				Item best = null;
				// Starts at 9999 so the first matching item is always closer; ties keep the item
				// found first.
				int bestDistance = limits[9];
				// pick the nearest item that matches the selected mode
				for (int index = limits[0]; index < GameScreen.items.size(); index++)
				{
					Item item;
					if ((item = (Item) GameScreen.items.elementAt(index)).status != 0
							&& item.status != limits[8]
							&& item.quantity > 0
							&& !item.picked
							&& (c.settings.Options.pickMode == 0 && !item.isOwned()
							|| c.settings.Options.pickMode == limits[8] && item.isOwned()
							|| c.settings.Options.pickMode == limits[3] && PickSettings.itemIds.contains(item.templateId)
							|| c.settings.Options.pickMode == limits[10]))
					{
						int distance = Geometry.distance(item.x, item.y, Player.getInstance().x, Player.getInstance().y);
						if (bestDistance > distance)
						{
							bestDistance = distance;
							best = item;
						}
					}
				}
				Item target = best;
				if (best != null)
				{
					// Moves the item to its end coordinates so distances and movement use where it
					// comes to rest.
					target.x = target.endX;
					target.y = target.endY;
					if (target.getTemplate().type == limits[11])
					{
						// Only items more than 100 away horizontally get the ground probe; nearer
						// ones are walked to directly.
						if (Math.abs(Player.getInstance().x - target.x) > limits[12])
						{
							int itemX = target.x;
							int probeX = itemX;
							int probeY = limits[1];
							int attempt = limits[0];
							int groundY;
							// step down in rows of 24 until a tile is found, -1 when none
							while (true)
							{
								if (attempt >= limits[2])
								{
									groundY = limits[5];
									break;
								}
								// Starting at 50 the probe checks 74, 98 and so on; a hit at 74 is
								// rounded down to 72, the nearest multiple of 24, and after 30
								// misses the target row becomes -1.
								probeY += 24;
								if (!TileMap.hasTile(probeX, probeY, limits[3]))
								{
									attempt++;
									continue;
								}
								if (probeY % limits[4] != 0)
								{
									probeY -= probeY % limits[4];
								}
								groundY = probeY;
								break;
							}
							PickSettings.moveTo(itemX, groundY);
							return;
						}
						PickSettings.moveTo(target.x, target.y);
					}
					else if (c.settings.Options.moveMode == 0)
					{
						// With moveMode 0 only a destination is set, leaving the movement to the
						// player.
						Player.getInstance().destination = new Position(target.x, target.y);
					}
					else
					{
						PickSettings.moveTo(target.x, target.y);
					}
					Player.getInstance().focusedItem = target;
				}
				// close enough: ask the server to pick the item up
				if (Geometry.distance(Player.getInstance().getX(), Player.getInstance().getY(), target.getX(), target.getY()) <= limits[1])
				{
					NamedVector picked;
					(picked = new NamedVector("")).addElement(target);
					Service.getInstance().send(picked, new NamedVector(""), limits[5]);
					return;
				}
			}
			return;
		} catch (Exception e) {
			return;
		}
	}

	public static void cinitclone()
	{
		(limits = new int[13])[0] = 0x5c
				& (0x5c ^ -1);
		limits[1] = 50;
		limits[2] = 30;
		limits[3] = 2;
		limits[4] = 24;
		limits[5] = -1;
		limits[6] = 21;
		limits[7] = 14;
		limits[8] = 1;
		limits[9] = 9999;
		limits[10] = 3;
		limits[11] = 1
				^ 5;
		limits[12] = 100;
		pending = new Vector();
	}

	public static void toggleSkill(int i)
	{
		Skill skill = (Options.primaryLayout
				? GameScreen.primarySkills
				: GameScreen.secondarySkills)[i];
		// A skill already pending is removed and one not pending is added, and a message with the
		// skill name is shown in both cases.
		if (pending.contains(skill))
		{
			pending.removeElement(skill);
			Screens.show(new StringBuffer(Texts.get(""))
					.append(skill.template.name)
					.append(Texts.get(""))
					.toString());
			return;
		}
		pending.addElement(skill);
		Screens.show(new StringBuffer(Texts.get(""))
				.append(skill.template.name)
				.append(Texts.get(""))
				.toString());
	}

	public static void toggleItem(Item item)
	{
		// These template ids are what pickMode 2 in poll matches against.
		if (PickSettings.itemIds.contains(item.templateId))
		{
			PickSettings.itemIds.removeElement(item.templateId);
			Screens.show(new StringBuffer(Texts.get(""))
					.append(item.templateId)
					.append(Texts.get(""))
					.toString());
			return;
		}
		PickSettings.itemIds.addElement(item.templateId);
		Screens.show(new StringBuffer(Texts.get(""))
				.append(item.templateId)
				.append(Texts.get(""))
				.toString());
	}

	public static void clears()
	{
		// After this, cinitclone must run again before poll or toggleSkill can use limits or
		// pending.
		limits = null;
		busy = false;
		pending = null;
		label = null;
	}
}
