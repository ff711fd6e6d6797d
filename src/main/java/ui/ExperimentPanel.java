package ui;

import java.awt.GridLayout;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import diagrams.Diagram;
import processing.Util;

/**
 * Lets the user give the zone sizes and the layout options, and redraws the PolygonPanel.
 */
public class ExperimentPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	private final PolygonPanel polygonPanel;
	private final int decimalPlaces;
	private final boolean debugVersion;
	private final JTextField[] sizeFields = new JTextField[8];
	private final JCheckBox improveLayoutBox;
	private final JCheckBox concurrencyBox;
	private final JTextArea messageText = new JTextArea(2, 18);
	private final JTextArea debugText = new JTextArea();

	/**
	 * @param decimalPlaces the places the debug figures are rounded to
	 * @param circles whether to offer the option of circles found by the solver
	 */
	public ExperimentPanel(PolygonPanel polygonPanel, int decimalPlaces, boolean improveLayout, boolean concurrency,
			boolean applet, boolean debugVersion, boolean circles) {
		this.polygonPanel = polygonPanel;
		this.decimalPlaces = decimalPlaces;
		this.debugVersion = debugVersion;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));

		JPanel sizes = new JPanel(new GridLayout(0, 2, 5, 5));
		double[] pops = polygonPanel.getPops();
		for (int zone = 1; zone < 8; zone++) {
			sizeFields[zone] = new JTextField(String.valueOf(pops[zone]), 8);
			sizes.add(new JLabel(PolygonPanel.ZONE_NAMES[zone]));
			sizes.add(sizeFields[zone]);
		}
		sizes.setAlignmentX(LEFT_ALIGNMENT);
		add(sizes);

		improveLayoutBox = new JCheckBox("improve layout", improveLayout);
		improveLayoutBox.addActionListener(e -> draw());
		add(improveLayoutBox);
		concurrencyBox = new JCheckBox("separate concurrent curves", concurrency);
		concurrencyBox.addActionListener(e -> draw());
		add(concurrencyBox);
		if (circles) {
			JCheckBox circlesBox = new JCheckBox("circles", false);
			circlesBox.addActionListener(e -> {
				Util.ChrismasHackOn = circlesBox.isSelected();
				draw();
			});
			add(circlesBox);
		}

		JButton drawButton = new JButton("Draw");
		drawButton.addActionListener(e -> draw());
		add(drawButton);
		messageText.setLineWrap(true);
		messageText.setWrapStyleWord(true);
		messageText.setEditable(false);
		messageText.setOpaque(false);
		messageText.setAlignmentX(LEFT_ALIGNMENT);
		add(messageText);
		if (debugVersion) {
			debugText.setEditable(false);
			debugText.setAlignmentX(LEFT_ALIGNMENT);
			add(debugText);
		}
		showResult();
	}

	/**
	 * Redraws the diagram for the sizes entered, unless one is empty, not a number or negative.
	 */
	private void draw() {
		double[] pops = new double[8];
		pops[0] = -1;
		for (int zone = 1; zone < 8; zone++) {
			try {
				pops[zone] = Double.parseDouble(sizeFields[zone].getText().trim());
			} catch (NumberFormatException e) {
				pops[zone] = Double.NaN;
			}
			if (!(Double.isFinite(pops[zone]) && pops[zone] >= 0)) {
				messageText.setText("The size of " + PolygonPanel.ZONE_NAMES[zone] + " must be a number, 0 or more");
				return;
			}
		}
		polygonPanel.redraw(pops, improveLayoutBox.isSelected(), concurrencyBox.isSelected());
		showResult();
	}

	/**
	 * Shows why the diagram cannot be drawn and, in the debug version, the diagram's description
	 * and each zone's size asked for beside the size measured on the drawing.
	 */
	private void showResult() {
		String message = polygonPanel.getMessage();
		messageText.setText(message == null ? "" : message);
		Diagram diagram = polygonPanel.getDiagram();
		if (!debugVersion || diagram == null) {
			debugText.setText("");
			return;
		}
		double[] asked = polygonPanel.getPops();
		double[] measured = polygonPanel.measuredPops();
		StringBuilder text = new StringBuilder(diagram.getAbstractDescription() + "\nzone: asked / drawn\n");
		for (int zone = 1; zone < 8; zone++) {
			text.append(PolygonPanel.ZONE_NAMES[zone] + ": " + Util.round(asked[zone], decimalPlaces) + " / "
					+ Util.round(measured[zone], decimalPlaces) + "\n");
		}
		debugText.setText(text.toString());
	}
}
