/*
 * Keeps a short rolling list of timestamped two-part messages parsed from incoming lines and draws
 * them each frame with their age. It also draws red lines from the layout point to some entities.
 * addLimited filters lines and caps the list, addMessage splits a line into its two parts, and
 * draw renders rows from the shared list. The static block fills nums and the list through
 * cinitclone. After clears, every method fails until cinitclone runs again.
 */
package f.ticker;

import f.Static;
import app.taldanex5.MessageList;
import app.taldanex5.Node;
import app.taldanex5.Painter;
import app.taldanex5.Canvas;
import app.taldanex5.Game;
import app.taldanex5.Player;
import app.taldanex5.Screen;
import app.taldanex5.Strings;

public final class Ticker {
	/**
	 * Constants read by index: nums[0]=0, nums[4]=1, nums[1]=2 and nums[8]=3 act as indices and
	 * array sizes; the rest are limits, coordinates and a color.
	 */
	private static int[] nums;
	private static MessageList messages;
	
	/**
	 * Picks one of three marker triples by the line's prefix, then takes the text between the
	 * start and middle markers and the text between the middle and end markers.
	 */
	private static void addMessage(String line) {
		String[] fields = new String[nums[8]];
		if (line.toLowerCase().startsWith(Strings.decode(""))) {			
			fields[nums[0]] = Strings.decode("");
			fields[nums[4]] = Strings.decode("");
			fields[nums[1]] = Strings.decode("");
		} else if (line.toLowerCase().startsWith(Strings.decode(""))) {
			fields[nums[0]] = Strings.decode("");
			fields[nums[4]] = Strings.decode("");
			fields[nums[1]] = Strings.decode("");
		} else {
			fields[nums[0]] = Strings.decode("");
			fields[nums[4]] = Strings.decode("");
			fields[nums[1]] = Strings.decode("");
		}
		StringBuffer sb = new StringBuffer();
		// Appending the end marker makes sure its indexOf finds a position.
		sb.append(line);
		sb.append(fields[nums[1]]);
		line = sb.toString();
		int start  = line.toLowerCase().indexOf(fields[nums[0]]);
		int middle = line.toLowerCase().indexOf(fields[nums[4]]);
		String[] splits = new String[nums[1]];
		// If the start or middle marker is absent, indexOf gives -1 and substring can throw
		// StringIndexOutOfBoundsException.
		splits[nums[0]] = line.substring(start+fields[nums[0]].length(), middle);
		splits[nums[4]] = line.substring(middle+fields[nums[4]].length(), line.toLowerCase().indexOf(fields[nums[1]]));
		messages.addElement(new Message(splits[nums[0]], splits[nums[4]], System.currentTimeMillis()));		
	}
	
	public static void addLimited(String line) {
		if (line.toLowerCase().trim().startsWith(Strings.decode(""))) {
			// nums[5] is 5, so the list holds at most five messages; when it is full, the oldest
			// entry at index 0 goes first.
			if (messages.size() < nums[5]) {
				addMessage(line);
			} else {
				messages.removeElementAt(nums[0]);
				addMessage(line);
			}
		}
	}
	
	public static void draw(Canvas canvas) {
		// Rows are placed two pixels left of the screen's right edge, starting at y 50 and
		// stepping 10 per message; rows matching the current player's name use Painter.text.
		for (int i = nums[0]; i < messages.size(); ++i) {
			Message msg = (Message) messages.elementAt(i);
			if (Player.getCurrent().name.equalsIgnoreCase(msg.name.trim())) {
				Painter.text.drawText(canvas, msg.id + Strings.decode("") + msg.name + Strings.decode("") + formatDuration(System.currentTimeMillis() - msg.time) + Strings.decode(""), Screen.width - nums[1], nums[3] + i * nums[2], nums[4], Painter.anchor);
			} else {
				Painter.normalText.drawText(canvas, msg.id + Strings.decode("") + msg.name + Strings.decode("") + formatDuration(System.currentTimeMillis() - msg.time) + Strings.decode(""), Screen.width - nums[1], nums[3] + i * nums[2], nums[4], Painter.anchor);
			}
		}
		// Entities of kind 5 whose state is not 14 get a line in color (255,0,0), shifted by
		// Game.left and Game.top into screen coordinates.
		for (int i = nums[0]; i < Game.entities.size(); ++i) {
			Node node = (Node) Game.entities.elementAt(i);
			if (node != null) {
				if (node.kind == nums[5] && node.state != nums[6]) {
					canvas.g.setColor(nums[7], nums[0], nums[0]);
					canvas.g.drawLine(Node.layout().x - Game.left, Node.layout().y - Game.top, node.x - Game.left, node.y - Game.top);
				}
			}
		}
	}
	
	/**
	 * Drops the milliseconds and omits zero parts, so 3,725,000 ms becomes 1 hour, 2 minutes and 5
	 * seconds; foot keeps its default when seconds is zero.
	 */
	private static String formatDuration(long duration) {
		duration = duration / 1000L;
		long hours = duration / 3600L;
		long minutes = (duration % 3600L) / 60L;
		long seconds = ((duration % 3600L) % 60L);
		String head = "";
		String middle = "";
		String foot = Strings.decode("");
		if (hours > 0) {
			head = hours + Strings.decode("");
		}
		if (minutes > 0) {
			middle = minutes + Strings.decode("");
		}
		if (seconds > 0) {
			foot = seconds + Strings.decode("");
		}
		return head + middle + foot;
	}
	
	public static void cinitclone() {
		nums = new int[] {
				0,
				2,
				10,
				50,
				1,
				5,
				14,
				255,
				3
		};
		messages = new MessageList(Strings.decode(""));
	}
	
	public static void clears() {
		nums = null;
		messages = null;
	}
	
	static {
		Static.regClass(29);
		cinitclone();
	}
}
