/*
 * Launches a frame with a PolygonPanel on the west and an ExperimentPanel built around it on the
 * east, then centres the frame on screen and shows it. The constructor fixes the population array
 * and flags, and init builds, packs and positions the panels.
 */
package ui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.BorderFactory;
import javax.swing.JFrame;
import javax.swing.border.Border;

/**
 * A class that creates and displays the Euler 3 visualization window.
 *
 */

public class Euler3Release extends JFrame {

    private static final long serialVersionUID = 1L;

    public static void main (String[] args) {
        new Euler3Release();
    }

    public Euler3Release() {
        super("Euler 3 Visualization Window");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        double[] pops = new double[]{-1,20,0,5,0,10,0,6};
        // Layout improvement, concurrency and circles are on and debug is off; init passes false
        // as the fourth flag to both panels.
        init(pops, true, true, false, true);
    }

	private void init(double[] pops, boolean improveLayout, boolean concurrency, boolean debugVersion, boolean circles) {
		PolygonPanel polygonPanel = new PolygonPanel(pops, improveLayout, concurrency, false, debugVersion);
		Dimension polygonPanelSize = new Dimension(500,500);
		polygonPanel.setPreferredSize(polygonPanelSize);

		Border emptyBorder = BorderFactory.createEmptyBorder(10,10,10,10);
		ExperimentPanel experimentPanel = new ExperimentPanel(polygonPanel, 1, improveLayout, concurrency, false, debugVersion, circles);
		experimentPanel.setBorder(emptyBorder);
		getContentPane().add(polygonPanel, BorderLayout.WEST);
		getContentPane().add(experimentPanel, BorderLayout.EAST);
		// pack must come before centring, since getSize only gives the laid-out frame size after
		// packing.
		pack();
		experimentPanel.requestFocus();
		
		Dimension frameDim = Toolkit.getDefaultToolkit().getScreenSize();
		int posX = (frameDim.width - getSize().width) / 2;
		int posY = (frameDim.height - getSize().height) / 2;
		setLocation(posX,posY);
		setVisible(true);
	}
}
