package ui;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.Area;

import javax.swing.JPanel;

import diagrams.Diagram;
import processing.CannotDrawDiagramException;
import processing.Curve;
import processing.Util;

/**
 * Draws the diagram for a set of zone sizes, indexed by zone bit mask: 1 a, 2 b, 3 ab, 4 c,
 * 5 ac, 6 bc, 7 abc; a size above 0 marks a zone that is present.
 */
public class PolygonPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * The width of the drawn curves, and the separation of concurrent curves.
	 */
	public static final float lineThickness = 2;

	/**
	 * One colour a set, A, B and C, whichever curve of the diagram stands for it.
	 */
	private static final Color[] SET_COLOURS = { Color.RED, Color.BLUE, new Color(0, 150, 0) };

	/**
	 * The relabellings tried, unchanged first: curve i of the diagram stands for set relabel[i].
	 */
	private static final int[][] RELABELLINGS = { { 0, 1, 2 }, { 1, 0, 2 }, { 0, 2, 1 }, { 2, 1, 0 }, { 1, 2, 0 },
			{ 2, 0, 1 } };

	/**
	 * Zone masks in the order a class name lists them, and their names.
	 */
	private static final int[] NAME_ORDER = { 1, 2, 4, 3, 5, 6, 7 };
	static final String[] ZONE_NAMES = { "", "a", "b", "ab", "c", "ac", "bc", "abc" };

	private double[] pops;
	private Diagram diagram;
	private int[] setOfCurve;
	private String message;

	public PolygonPanel(double[] pops, boolean improveLayout, boolean concurrency, boolean applet,
			boolean debugVersion) {
		setBackground(Color.WHITE);
		redraw(pops, improveLayout, concurrency);
	}

	/**
	 * Builds the diagram for these sizes and repaints; when it cannot be drawn, the panel shows
	 * why instead.
	 */
	public void redraw(double[] pops, boolean improveLayout, boolean concurrency) {
		this.pops = pops.clone();
		diagram = null;
		message = null;
		// The solver's circles are not the class's own layout, so its display shifts do not apply.
		double separation = (concurrency && !Util.ChrismasHackOn) ? lineThickness : 0;
		try {
			Diagram chosen = chooseDiagram(improveLayout, separation);
			Curve[] curves = chosen.getRealCurves();
			if (Util.ChrismasHackOn && curves[0] == null && curves[1] == null && curves[2] == null) {
				message = "No three circles have these overlaps";
			} else {
				chosen.centreDiagram();
				diagram = chosen;
			}
		} catch (CannotDrawDiagramException e) {
			message = "This diagram cannot be drawn";
		}
		repaint();
	}

	/**
	 * Finds the diagram class whose name lists the present zones, relabelling the curves when no
	 * class has them under their own labels, and builds it.
	 */
	private Diagram chooseDiagram(boolean improveLayout, double separation) throws CannotDrawDiagramException {
		for (int[] relabel : RELABELLINGS) {
			double[] sizes = new double[NAME_ORDER.length];
			StringBuilder name = new StringBuilder("diagrams.Diagram_0");
			for (int i = 0; i < NAME_ORDER.length; i++) {
				sizes[i] = Math.max(0, pops[originalZone(NAME_ORDER[i], relabel)]);
				if (sizes[i] > 0) {
					name.append('_').append(ZONE_NAMES[NAME_ORDER[i]]);
				}
			}
			Class<?> diagramClass;
			try {
				diagramClass = Class.forName(name.toString());
			} catch (ClassNotFoundException e) {
				continue;
			}
			setOfCurve = relabel;
			try {
				return (Diagram) diagramClass.getConstructor(double.class, double.class, double.class, double.class,
						double.class, double.class, double.class, boolean.class, double.class)
						.newInstance(sizes[0], sizes[1], sizes[2], sizes[3], sizes[4], sizes[5], sizes[6],
								improveLayout, separation);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException(e);
			}
		}
		throw new CannotDrawDiagramException();
	}

	/**
	 * The zone of the sizes that a zone of the diagram stands for under the relabelling.
	 */
	private static int originalZone(int diagramZone, int[] relabel) {
		int zone = 0;
		for (int i = 0; i < 3; i++) {
			if ((diagramZone & (1 << i)) != 0) {
				zone |= 1 << relabel[i];
			}
		}
		return zone;
	}

	/**
	 * The size of each zone measured on the drawn diagram, in the order of the sizes, scaled so
	 * that the totals agree with the sizes asked for.
	 */
	public double[] measuredPops() {
		Area[] diagramZones = diagram.findAreaIntersections();
		double[] measured = new double[8];
		double askedTotal = 0;
		double measuredTotal = 0;
		for (int diagramZone = 1; diagramZone < 8; diagramZone++) {
			int zone = originalZone(diagramZone, setOfCurve);
			measured[zone] = Util.computeArea(diagramZones[diagramZone]);
			measuredTotal += measured[zone];
			askedTotal += Math.max(0, pops[zone]);
		}
		for (int zone = 1; zone < 8; zone++) {
			measured[zone] *= askedTotal / measuredTotal;
		}
		return measured;
	}

	public double[] getPops() {
		return pops.clone();
	}

	/**
	 * @return the diagram drawn, or null when it cannot be drawn
	 */
	public Diagram getDiagram() {
		return diagram;
	}

	/**
	 * @return why the diagram cannot be drawn, or null when it is drawn
	 */
	public String getMessage() {
		return message;
	}

	@Override
	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		Graphics2D g2 = (Graphics2D) g;
		g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		if (diagram == null) {
			g2.drawString(message, 20, getHeight() / 2);
			return;
		}
		g2.setStroke(new BasicStroke(lineThickness));
		Curve[] curves = diagram.getDisplayCurves();
		for (int i = 0; i < curves.length; i++) {
			if (curves[i] == null) {
				continue;
			}
			g2.setColor(SET_COLOURS[setOfCurve[i]]);
			if (diagram.usesCircles()) {
				g2.draw(curves[i].generateCircle());
			} else {
				g2.draw(curves[i].polygon());
			}
		}
	}
}
