/*
 * Applet entry point that builds a polygon panel and an experiment panel with the fourth flag true
 * and debug off, and places them side by side with a GridBagLayout. Both panels share row 0, in
 * columns 0 and 1, anchored to the top of their cells.
 */
package ui;

import java.applet.Applet;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

public class PolygonApplet extends Applet {
	private static final long serialVersionUID = 1L;

	@Override
	public void init() {		
		double[] pops = new double[]{-1,10,30,20,21,0,18,0};
		boolean improveLayout = true;
		boolean concurrency = true;
		boolean circles = true;
		
		PolygonPanel polygonPanel = new PolygonPanel(pops, improveLayout, concurrency, true, false);
		Dimension polygonPanelSize = new Dimension(500,500);
		polygonPanel.setPreferredSize(polygonPanelSize);

		Border emptyBorder = BorderFactory.createEmptyBorder(10,10,10,10);
		ExperimentPanel experimentPanel = new ExperimentPanel(polygonPanel, 1, improveLayout, concurrency, true, false, circles);
		experimentPanel.setBorder(emptyBorder);
		
		GridBagLayout gridbag = new GridBagLayout();
		setLayout(gridbag);
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.NORTH;		
		
		c.gridx = 0;
		c.gridy = 0;
		gridbag.setConstraints(polygonPanel, c);
		add(polygonPanel);
		
		c.gridx = 1;
		c.gridy = 0;
		gridbag.setConstraints(experimentPanel, c);
		add(experimentPanel);
		
		setVisible(true);
		// Focus goes to the experiment panel last, after both panels have been added.
		experimentPanel.requestFocus();
	}
	
	@Override
	public String getAppletInfo(){
		// Returns a fixed description naming the diagram type and its authors.
		return "Three Polygon Area-Proportional Venn Diagrams by Alex Marsh and Robin Vale";
	}

}
