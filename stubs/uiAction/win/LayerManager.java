// Replacement for the maker's uiAction library class LayerManager (not available): shows a panel as a frame's glass pane.
package uiAction.win;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;

public class LayerManager {

    private final JInternalFrame frame;
    private JPanel layer;

    public LayerManager(JInternalFrame frame) {
        this.frame = frame;
    }

    public LayerManager build(JPanel panel, boolean visible) {
        layer = panel;
        frame.setGlassPane(panel);
        panel.setVisible(visible);
        return this;
    }

    public boolean isVisible() {
        return layer.isVisible();
    }

    public void showLayer(Runnable action) {
        layer.setVisible(true);
        action.run();
    }

    public void hideLayer(Runnable action) {
        layer.setVisible(false);
        action.run();
    }
}
