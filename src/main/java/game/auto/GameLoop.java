package game.auto;

import game.Static;
import game.taldanex.CurrentMap;
import game.taldanex.GameScreen;
import game.taldanex.GameVector;
import game.taldanex.Player;
import game.taldanex.Settings;
import game.taldanex.TextUtil;
import game.taldanex.TileMap;
import game.taldanex.ZoneRules;
import game.travel.TravelManager;
import game.travel.TravelState;

/** Walks the character along a path of maps, one waypoint at a time */
public final class GameLoop implements Runnable {

	/** Map ids of the path to walk, in order */
	public static int[] mapPath;
	/** Constant table: [0] is 1, [1] is 0 */
	private static int[] numbers;
	/** Map id handed back to the travel manager when the path is left */
	public static int targetMapId;

	static {
		Static.regClass(33);
		cinitclone();
	}

	/** Whether the move command may be sent again */
	public static boolean canMove() {
		if (!Player.getMyPlayer().isBlocked
				&& !TravelState.paused
				&& !Player.isChangingMap
				&& !Player.isLocked
				&& !Settings.disabled
				&& TileMap.zoneKind
				!= TileMap.blockedKind
				&& TileMap.zoneKind
				!= TileMap.closedKind
				&& TileMap.zoneKind
				!= ZoneRules.getLockedKind()) {
			return numbers[0]
					!= 0;
		}
		return numbers[1]
				!= 0;
	}

	/** Moves through every map of the path */
	@Override
	public final void run() {
		for (int i = numbers[1]; i < mapPath.length
				- numbers[0]; i++) {
			GameVector vector = (GameVector) TravelManager.waypoints.get(new Integer(mapPath[i]));
			int i1 = numbers[1];
			while (i1 < vector.size()) {
				Waypoint waypoint = (Waypoint) vector
						.elementAt(i1);
				// only the waypoint leading to the next map of the path is used
				if (waypoint
						.mapId
						!= mapPath[i
						+ numbers[0]]) {
					i1++;
					continue;
				}
				long lastMoveTime = System.currentTimeMillis();
				TravelManager.moveTo(waypoint.x,
						waypoint.y);
				// wait until the character has arrived on the next map
				while (CurrentMap.mapId
						!= waypoint.mapId) {
					if (TravelManager.stopRequested) {
						TravelManager.travelling = numbers[1]
								!= 0;
						TravelManager.stopRequested = numbers[1]
								!= 0;
						return;
					}
					// the character left the path, so the route is planned again
					if (CurrentMap.mapId
							!= mapPath[i]) {
						TravelManager.startTravel(targetMapId);
						return;
					}
					// repeat the move command every two seconds
					if (canMove()
							&& System.currentTimeMillis() - lastMoveTime >= 2000L) {
						lastMoveTime = System.currentTimeMillis();
						TravelManager.moveTo(waypoint.x,
								waypoint.y);
					}
					try {
						Thread.sleep(1000L);
					}
					catch (InterruptedException e) {
					}
				}
				try {
					Thread.sleep(1000);
				}
				catch (InterruptedException e) {
				}
				break;
			}
		}
		TravelManager.travelling = numbers[1]
				!= 0;
		GameScreen.notifier.show(TextUtil.get(""), numbers[1]);
	}

	/** Fills the constant table */
	public static void cinitclone() {
		(numbers = new int[2])[0] = 1;
		numbers[1] = 0xc
				& (0xc ^ -1);
	}

	/** Releases the static state */
	public static void clears() {
		mapPath = null;
		numbers = null;
		targetMapId = 0;
	}
}
