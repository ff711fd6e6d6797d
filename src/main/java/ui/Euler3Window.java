/*
 * Opens a frame with a 500 by 500 PolygonPanel on the west and an ExperimentPanel built around it
 * on the east, with debug mode on for both. The constructor fixes the population array and flags,
 * and init builds and packs the panels, then centres the frame on screen and shows it.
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

public class Euler3Window extends JFrame {

    private static final long serialVersionUID = 1L;

    public static void main (String[] args) {
        new Euler3Window();
    }

    public Euler3Window() {
        super("Euler 3 Visualization Window");
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        double[] pops = new double[]{-1,20,0,5,0,10,0,6};
        boolean improveLayout = true;
        boolean concurrency = true;
        boolean debugVersion = true;
        init(pops, improveLayout, concurrency, debugVersion);
    }

	private void init(double[] pops, boolean improveLayout, boolean concurrency, boolean debugVersion) {
		PolygonPanel polygonPanel = new PolygonPanel(pops, improveLayout, concurrency, false, debugVersion);
		Dimension polygonPanelSize = new Dimension(500,500);
		polygonPanel.setPreferredSize(polygonPanelSize);

		Border emptyBorder = BorderFactory.createEmptyBorder(10,10,10,10);
		ExperimentPanel experimentPanel = new ExperimentPanel(polygonPanel, 1, improveLayout, concurrency, false, debugVersion, true);
		experimentPanel.setBorder(emptyBorder);
		getContentPane().add(polygonPanel, BorderLayout.WEST);
		getContentPane().add(experimentPanel, BorderLayout.EAST);
		pack();
		// Keyboard focus is requested only after pack, once the experiment panel belongs to a
		// displayable frame.
		experimentPanel.requestFocus();
		
		Dimension frameDim = Toolkit.getDefaultToolkit().getScreenSize();
		// Halving the spare width centres the frame: a 1920 wide screen and a 1000 wide frame give
		// x of 460.
		int posX = (frameDim.width - getSize().width) / 2;
		int posY = (frameDim.height - getSize().height) / 2;
		setLocation(posX,posY);
		setVisible(true);
	}
}
