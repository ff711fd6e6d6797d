package processing;

import java.awt.geom.Point2D;

/**
 * A node of a diagram, placed at a centre point.
 */
public class Node {

	Point2D.Double centre;

	public Node(Point2D.Double centre) {
		this.centre = centre;
	}

	public Point2D.Double getCentre() {
		return centre;
	}
}
