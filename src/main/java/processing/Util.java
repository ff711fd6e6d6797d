package processing;

import java.awt.Polygon;
import java.awt.geom.Area;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.ArrayList;

/**
 * Static geometry helpers shared by the curves and the diagrams.
 * The panel draws with y growing downwards, so "up" means a smaller y.
 */
public class Util {

	/**
	 * When set, Diagram lays out three circles found by tmp_christmas.EulerThreeDrawer instead of
	 * running its own generator().
	 */
	public static boolean ChrismasHackOn = false;

	public static double equilateralSideFromArea(double area) {
		return Math.sqrt(4 * area / Math.sqrt(3));
	}

	public static double equilateralHeightFromSide(double side) {
		return side * Math.sqrt(3) / 2;
	}

	public static double equilateralHeightFromArea(double area) {
		return equilateralHeightFromSide(equilateralSideFromArea(area));
	}

	public static double equilateralSideFromHeight(double height) {
		return 2 * height / Math.sqrt(3);
	}

	public static double circleRadiusFromArea(double area) {
		return Math.sqrt(area / Math.PI);
	}

	/**
	 * An equilateral triangle of the given height, apex up, with its bounding box centred on x,y.
	 * Points: 0 bottom left, 1 bottom right, 2 apex.
	 */
	public static Curve generateEquilateralTriangleUp(double x, double y, double height) {
		double halfSide = equilateralSideFromHeight(height) / 2;
		ArrayList<Point2D.Double> points = new ArrayList<Point2D.Double>();
		points.add(new Point2D.Double(x - halfSide, y + height / 2));
		points.add(new Point2D.Double(x + halfSide, y + height / 2));
		points.add(new Point2D.Double(x, y - height / 2));
		return new Curve(points);
	}

	/**
	 * An equilateral triangle of the given height (here its width), apex to the left and upright
	 * base on the right, with its bounding box centred on x,y.
	 * Points: 0 top of the base, 1 bottom of the base, 2 apex.
	 */
	public static Curve generateEquilateralTriangleLeft(double x, double y, double height) {
		double halfSide = equilateralSideFromHeight(height) / 2;
		ArrayList<Point2D.Double> points = new ArrayList<Point2D.Double>();
		points.add(new Point2D.Double(x + height / 2, y - halfSide));
		points.add(new Point2D.Double(x + height / 2, y + halfSide));
		points.add(new Point2D.Double(x - height / 2, y));
		return new Curve(points);
	}

	/**
	 * pointCount points on the circle of the given radius about x,y, at equal angles, point 0 at
	 * (x + radius, y).
	 */
	public static Curve generateRegularPolygon(double x, double y, double radius, int pointCount) {
		ArrayList<Point2D.Double> points = new ArrayList<Point2D.Double>();
		for (int i = 0; i < pointCount; i++) {
			double angle = 2 * Math.PI * i / pointCount;
			points.add(new Point2D.Double(x + radius * Math.cos(angle), y + radius * Math.sin(angle)));
		}
		return new Curve(points);
	}

	/**
	 * The area enclosed by the points, never negative.
	 */
	public static double computePolygonArea(ArrayList<Point2D.Double> points) {
		double twiceArea = 0;
		for (int i = 0; i < points.size(); i++) {
			Point2D.Double p = points.get(i);
			Point2D.Double q = points.get((i + 1) % points.size());
			twiceArea += p.x * q.y - q.x * p.y;
		}
		return Math.abs(twiceArea / 2);
	}

	public static double computePolygonArea(Polygon polygon) {
		ArrayList<Point2D.Double> points = new ArrayList<Point2D.Double>();
		for (int i = 0; i < polygon.npoints; i++) {
			points.add(new Point2D.Double(polygon.xpoints[i], polygon.ypoints[i]));
		}
		return computePolygonArea(points);
	}

	public static Point2D.Double computePolygonAveragePoint(ArrayList<Point2D.Double> points) {
		double x = 0;
		double y = 0;
		for (Point2D.Double point : points) {
			x += point.x;
			y += point.y;
		}
		return new Point2D.Double(x / points.size(), y / points.size());
	}

	public static double distance(Point2D.Double p, Point2D.Double q) {
		return p.distance(q);
	}

	public static Point2D.Double midPoint(Point2D.Double p, Point2D.Double q) {
		return betweenPoints(p, q, 0.5);
	}

	/**
	 * p + k(q - p): k = 0 gives p, 1 gives q, and larger values go on past q.
	 */
	public static Point2D.Double betweenPoints(Point2D.Double p, Point2D.Double q, double k) {
		return new Point2D.Double(p.x + k * (q.x - p.x), p.y + k * (q.y - p.y));
	}

	/**
	 * The angle at vertex between vertex to p and vertex to q, in radians.
	 */
	public static double angle(Point2D.Double p, Point2D.Double vertex, Point2D.Double q) {
		double x1 = p.x - vertex.x;
		double y1 = p.y - vertex.y;
		double x2 = q.x - vertex.x;
		double y2 = q.y - vertex.y;
		return Math.abs(Math.atan2(x1 * y2 - y1 * x2, x1 * x2 + y1 * y2));
	}

	public static double scaleCoordinate(double coord, double centre, double multiplier) {
		return centre + (coord - centre) * multiplier;
	}

	public static int convertToInteger(double d) {
		return (int) Math.round(d);
	}

	public static double round(double d, int places) {
		double factor = Math.pow(10, places);
		return Math.round(d * factor) / factor;
	}

	/**
	 * Whether segment p1-p2 meets segment p3-p4, end points included.
	 */
	public static boolean linesCross(Point2D.Double p1, Point2D.Double p2, Point2D.Double p3, Point2D.Double p4) {
		return Line2D.linesIntersect(p1.x, p1.y, p2.x, p2.y, p3.x, p3.y, p4.x, p4.y);
	}

	public static boolean linesCross(LineSegment l1, LineSegment l2) {
		return linesCross(l1.point1, l1.point2, l2.point1, l2.point2);
	}

	/**
	 * Where the infinite lines through p1-p2 and p3-p4 meet, or null when they are parallel.
	 */
	public static Point2D.Double intersectionPointOfTwoLines(Point2D.Double p1, Point2D.Double p2,
			Point2D.Double p3, Point2D.Double p4) {
		double denominator = (p1.x - p2.x) * (p3.y - p4.y) - (p1.y - p2.y) * (p3.x - p4.x);
		if (denominator == 0) {
			return null;
		}
		double t = ((p1.x - p3.x) * (p3.y - p4.y) - (p1.y - p3.y) * (p3.x - p4.x)) / denominator;
		return betweenPoints(p1, p2, t);
	}

	public static Point2D.Double getLineLineIntersection(Point2D.Double p1, Point2D.Double p2,
			Point2D.Double p3, Point2D.Double p4) {
		return intersectionPointOfTwoLines(p1, p2, p3, p4);
	}

	public static boolean pointsNearlyEqual(Point2D.Double p, Point2D.Double q) {
		return distance(p, q) < 0.00001;
	}

	/**
	 * Cuts the outline with the vertical line at x.
	 *
	 * @return [the part left of x, the part right of x], each including the points where the
	 *         line crosses the outline; an element is null where nothing lies on its side.
	 */
	public static ArrayList<ArrayList<Point2D.Double>> splitPolygonVertically(ArrayList<Point2D.Double> points, double x) {
		ArrayList<Point2D.Double> left = new ArrayList<Point2D.Double>();
		ArrayList<Point2D.Double> right = new ArrayList<Point2D.Double>();
		for (int i = 0; i < points.size(); i++) {
			Point2D.Double p = points.get(i);
			Point2D.Double q = points.get((i + 1) % points.size());
			if (p.x <= x) {
				left.add(p);
			}
			if (p.x >= x) {
				right.add(p);
			}
			if ((p.x < x && q.x > x) || (p.x > x && q.x < x)) {
				Point2D.Double cross = betweenPoints(p, q, (x - p.x) / (q.x - p.x));
				left.add(cross);
				right.add(cross);
			}
		}
		ArrayList<ArrayList<Point2D.Double>> ret = new ArrayList<ArrayList<Point2D.Double>>();
		ret.add(left.isEmpty() ? null : left);
		ret.add(right.isEmpty() ? null : right);
		return ret;
	}

	/**
	 * Splits the outline where the segments l1 and l2, edges of another polygon, cross it.
	 *
	 * @return element 0 runs from where l1 crosses, forward through the points, to where l2
	 *         crosses; element 1 runs on from where l2 crosses round to where l1 crosses. Each
	 *         starts and ends with its crossing point.
	 */
	public static ArrayList<ArrayList<Point2D.Double>> splitPolygonByCrossingLines(ArrayList<Point2D.Double> points,
			LineSegment l1, LineSegment l2) {
		int size = points.size();
		int edge1 = -1;
		int edge2 = -1;
		Point2D.Double cross1 = null;
		Point2D.Double cross2 = null;
		for (int i = 0; i < size; i++) {
			Point2D.Double p = points.get(i);
			Point2D.Double q = points.get((i + 1) % size);
			if (edge1 < 0 && linesCross(p, q, l1.point1, l1.point2)) {
				edge1 = i;
				cross1 = intersectionPointOfTwoLines(p, q, l1.point1, l1.point2);
			}
			if (edge2 < 0 && linesCross(p, q, l2.point1, l2.point2)) {
				edge2 = i;
				cross2 = intersectionPointOfTwoLines(p, q, l2.point1, l2.point2);
			}
		}
		// Both crossings on one edge: the piece that starts at the crossing met later along that
		// edge goes all the way round the outline.
		boolean firstGoesRound = (edge1 == edge2)
				&& distance(points.get(edge1), cross2) < distance(points.get(edge1), cross1);
		ArrayList<ArrayList<Point2D.Double>> ret = new ArrayList<ArrayList<Point2D.Double>>();
		ret.add(piece(points, cross1, edge1, edge2, cross2, edge1 != edge2 || firstGoesRound));
		ret.add(piece(points, cross2, edge2, edge1, cross1, edge1 != edge2 || !firstGoesRound));
		return ret;
	}

	/**
	 * start, then the points after edge fromEdge up to and including the start of edge toEdge
	 * (none when passPoints is false), then end.
	 */
	private static ArrayList<Point2D.Double> piece(ArrayList<Point2D.Double> points, Point2D.Double start,
			int fromEdge, int toEdge, Point2D.Double end, boolean passPoints) {
		ArrayList<Point2D.Double> ret = new ArrayList<Point2D.Double>();
		ret.add(start);
		for (int i = fromEdge, count = 0; passPoints && count < points.size(); count++) {
			i = (i + 1) % points.size();
			ret.add(points.get(i));
			if (i == toEdge) {
				break;
			}
		}
		ret.add(end);
		return ret;
	}

	/**
	 * The zones of the three curves, indexed by bit mask: 1 a, 2 b, 3 ab, 4 c, 5 ac, 6 bc, 7 abc.
	 * Index 0, the outside, holds nothing. A null curve encloses nothing.
	 */
	public static Area[] findAreaIntersections(Curve curve0, Curve curve1, Curve curve2) {
		Area[] curves = { curveArea(curve0), curveArea(curve1), curveArea(curve2) };
		Area[] zones = new Area[8];
		for (int zone = 1; zone < 8; zone++) {
			Area area = null;
			for (int i = 0; i < 3; i++) {
				if ((zone & (1 << i)) != 0) {
					if (area == null) {
						area = new Area(curves[i]);
					} else {
						area.intersect(curves[i]);
					}
				}
			}
			for (int i = 0; i < 3; i++) {
				if ((zone & (1 << i)) == 0) {
					area.subtract(curves[i]);
				}
			}
			zones[zone] = area;
		}
		return zones;
	}

	/**
	 * The area that an Area encloses: its outlines' areas added up, holes taken away.
	 */
	public static double computeArea(Area area) {
		double twiceArea = 0;
		double[] coords = new double[6];
		double startX = 0;
		double startY = 0;
		double lastX = 0;
		double lastY = 0;
		for (PathIterator it = area.getPathIterator(null); !it.isDone(); it.next()) {
			int type = it.currentSegment(coords);
			if (type == PathIterator.SEG_MOVETO) {
				startX = lastX = coords[0];
				startY = lastY = coords[1];
				continue;
			}
			double x = (type == PathIterator.SEG_CLOSE) ? startX : coords[0];
			double y = (type == PathIterator.SEG_CLOSE) ? startY : coords[1];
			twiceArea += lastX * y - x * lastY;
			lastX = x;
			lastY = y;
		}
		return Math.abs(twiceArea / 2);
	}

	private static Area curveArea(Curve curve) {
		if (curve == null) {
			return new Area();
		}
		Path2D.Double path = new Path2D.Double();
		for (Point2D.Double point : curve.getPoints()) {
			if (path.getCurrentPoint() == null) {
				path.moveTo(point.x, point.y);
			} else {
				path.lineTo(point.x, point.y);
			}
		}
		path.closePath();
		return new Area(path);
	}
}
