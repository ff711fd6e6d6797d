package processing;

import java.awt.geom.Point2D;

/**
 * A straight line between two points. The points are kept as the same objects that were passed
 * in, so a segment can be matched to a curve's points by identity.
 */
public class LineSegment {

	Point2D.Double point1;
	Point2D.Double point2;

	public LineSegment(Point2D.Double point1, Point2D.Double point2) {
		this.point1 = point1;
		this.point2 = point2;
	}
}
