package app.taldanex;

public class TaldaNex {
   // The latest key event: key code, toggle slot of the first panel, down (1) or up (0),
   // modifiers, toggle slots of the second and third panels.
   public int[] keyEvent = {0, 0, 0, 0, 1, 2};
   public int keyMods;
   public Panel firstPanel;
   public Panel secondPanel;
   public Panel thirdPanel;

   public boolean isKeyDown(int keyCode) {
      return keyEvent[2] != 0 && keyEvent[0] == keyCode;
   }

   // Records a key going down or up, then applies it to the panels.
   public void onKey(int keyCode, boolean down) {
      keyEvent[0] = keyCode;
      keyEvent[2] = down ? 1 : 0;
      handlePanelKeys();
   }

   // Applies the latest key event to each panel toggle and toggles the matching panel.
   public void handlePanelKeys() {
      // Runs while the toggle is still set or the key is held, so a release (keyEvent[2] == 0)
      // clears it. Slots [1], [4] and [5] select each panel's toggle.
      if (Settings.toggles[keyEvent[1]] || isKeyDown(Settings.keys.firstPanelKey)) {
         Settings.toggles[keyEvent[1]] = keyEvent[2] != 0;
         keyMods = keyEvent[3];
         Settings.keyPressed = keyEvent[2] != 0;
         // Toggle state is recorded even when there is no panel.
         if (firstPanel != null) {
            firstPanel.toggle();
         }
      }
      if (Settings.toggles[keyEvent[4]] || isKeyDown(Settings.keys.secondPanelKey)) {
         Settings.toggles[keyEvent[4]] = keyEvent[2] != 0;
         keyMods = keyEvent[3];
         Settings.keyPressed = keyEvent[2] != 0;
         // In alternate mode the client's overlay takes this key instead of secondPanel.
         if (app.Client.getInstance().alternateMode) {
            if (app.Client.getInstance().secondOverlay != null) {
               app.Client.getInstance().secondOverlay.toggle();
            }
         } else if (secondPanel != null) {
            secondPanel.toggle();
         }
      }
      if (Settings.toggles[keyEvent[5]] || isKeyDown(Settings.keys.thirdPanelKey)) {
         Settings.toggles[keyEvent[5]] = keyEvent[2] != 0;
         keyMods = keyEvent[3];
         Settings.keyPressed = keyEvent[2] != 0;
         if (app.Client.getInstance().alternateMode) {
            if (app.Client.getInstance().thirdOverlay != null) {
               app.Client.getInstance().thirdOverlay.toggle();
               return;
            }
         } else if (thirdPanel != null) {
            thirdPanel.toggle();
         }
      }
   }
}
