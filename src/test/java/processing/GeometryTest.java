/*
 * Pins down the geometric rules the layouts depend on: vertical splits, splits by crossing
 * segments, segment crossings and line intersections, zone areas indexed by mask, crossing pairs
 * and splits of a Curve, NodePoint's following point and the ordering of polygons by size. Each
 * test builds its shapes from the p and square helpers and checks exact points, lists or areas.
 * Because the expected lists are compared with equals, they also fix the order of points.
 */
package processing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Polygon;
import java.awt.geom.Area;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The rules the layouts rest on: splits, crossings and intersections.
 */
public class GeometryTest {

	private static Point2D.Double p(double x, double y) {
		return new Point2D.Double(x, y);
	}

	/**
	 * Corners in order (x,y), (x+side,y), (x+side,y+side), (x,y+side); edge i runs from corner i
	 * to corner i+1, and edge 3 closes back to corner 0.
	 */
	private static ArrayList<Point2D.Double> square(double x, double y, double side) {
		return new ArrayList<Point2D.Double>(
				Arrays.asList(p(x, y), p(x + side, y), p(x + side, y + side), p(x, y + side)));
	}

	@Test
	public void splitVerticallyGivesTheTwoSidesAndNullWhereNothingLies() {
		ArrayList<Point2D.Double> square = square(0, 0, 2);
		// Cutting the 2 by 2 square at x 0.5 gives a left piece (0,0), (0.5,0), (0.5,2), (0,2) of
		// area 1 and a right piece of 1.5 by 2, area 3.
		ArrayList<ArrayList<Point2D.Double>> parts = Util.splitPolygonVertically(square, 0.5);
		assertEquals(1, Util.computePolygonArea(parts.get(0)), 1e-12);
		assertEquals(3, Util.computePolygonArea(parts.get(1)), 1e-12);
		assertTrue(parts.get(0).contains(p(0.5, 0)) && parts.get(1).contains(p(0.5, 2)));
		// At x -1 every point lies to the right, so the left list stays empty and comes back null;
		// x 3 does the same to the right list.
		assertNull(Util.splitPolygonVertically(square, -1).get(0));
		assertNull(Util.splitPolygonVertically(square, 3).get(1));
	}

	@Test
	public void splitByCrossingLinesRunsFromTheFirstCrossingForward() {
		ArrayList<Point2D.Double> square = square(0, 0, 2);
		LineSegment bottom = new LineSegment(p(1, -1), p(1, 1));
		LineSegment top = new LineSegment(p(1, 1), p(1, 3));
		// bottom meets edge 0 at (1,0) and top meets edge 2 at (1,2), so piece 0 passes corners 1
		// and 2, the start of edge 2, and piece 1 passes corners 3 and 0.
		ArrayList<ArrayList<Point2D.Double>> parts = Util.splitPolygonByCrossingLines(square, bottom, top);
		assertEquals(Arrays.asList(p(1, 0), p(2, 0), p(2, 2), p(1, 2)), parts.get(0));
		assertEquals(Arrays.asList(p(1, 2), p(0, 2), p(0, 0), p(1, 0)), parts.get(1));

		// Both crossings on one edge, the second one met first: piece 0 goes all the way round.
		LineSegment right = new LineSegment(p(1.5, -1), p(1.5, 1));
		LineSegment left = new LineSegment(p(0.5, -1), p(0.5, 1));
		parts = Util.splitPolygonByCrossingLines(square, right, left);
		assertEquals(Arrays.asList(p(1.5, 0), p(2, 0), p(2, 2), p(0, 2), p(0, 0), p(0.5, 0)), parts.get(0));
		assertEquals(Arrays.asList(p(0.5, 0), p(1.5, 0)), parts.get(1));
		// Swapped, cross1 is (0.5,0), nearer corner 0, so piece 1 is the one that goes round:
		// (1.5,0), the four corners, (0.5,0).
		parts = Util.splitPolygonByCrossingLines(square, left, right);
		assertEquals(Arrays.asList(p(0.5, 0), p(1.5, 0)), parts.get(0));
		assertEquals(6, parts.get(1).size());
	}

	@Test
	public void crossingsIncludeEndPointsAndIntersectionsUseTheWholeLines() {
		assertTrue(Util.linesCross(p(0, 0), p(2, 2), p(0, 2), p(2, 0)));
		// Segments that only touch at an end point, here (1,0), count as crossing.
		assertTrue(Util.linesCross(p(0, 0), p(1, 0), p(1, 0), p(1, 5)));
		assertFalse(Util.linesCross(p(0, 0), p(1, 0), p(2, -1), p(2, 1)));
		assertFalse(Util.linesCross(p(0, 0), p(1, 0), p(0, 1), p(1, 1)));
		// The segments miss each other, yet the whole lines meet: the denominator is (0-1)(-1-1) =
		// 2, t = (-2)(-2)/2 = 2, and (0,0) + 2((1,0) - (0,0)) = (2,0), past p2.
		assertEquals(p(2, 0), Util.intersectionPointOfTwoLines(p(0, 0), p(1, 0), p(2, -1), p(2, 1)));
		assertEquals(p(1, 1), Util.getLineLineIntersection(p(0, 0), p(2, 2), p(0, 2), p(2, 0)));
		// Both lines are horizontal, so the denominator is 0 and the result is null.
		assertNull(Util.intersectionPointOfTwoLines(p(0, 0), p(1, 0), p(0, 1), p(1, 1)));
	}

	@Test
	public void areaIntersectionsAreIndexedByZoneMask() {
		// The squares cover x 0 to 2 and 1 to 3 over the same height 2, so a alone, b alone and ab
		// each measure 1 by 2; with no third curve, every mask holding 4 is empty.
		Area[] zones = Util.findAreaIntersections(new Curve(square(0, 0, 2)), new Curve(square(1, 0, 2)), null);
		assertEquals(2, Util.computeArea(zones[1]), 1e-12);
		assertEquals(2, Util.computeArea(zones[2]), 1e-12);
		assertEquals(2, Util.computeArea(zones[3]), 1e-12);
		for (int zone = 4; zone < 8; zone++) {
			assertTrue(zones[zone].isEmpty());
		}
		// A zone with a hole: the inner square is taken away.
		zones = Util.findAreaIntersections(new Curve(square(0, 0, 4)), new Curve(square(1, 1, 1)), null);
		// 4 by 4 is 16, less the 1 by 1 hole gives 15.
		assertEquals(15, Util.computeArea(zones[1]), 1e-12);
	}

	@Test
	public void findCrossesPairsEachCrossingSegmentOfThisCurveWithTheOthers() {
		Curve first = new Curve(square(0, 0, 2));
		Curve second = new Curve(square(1, 1, 2));
		// The squares meet at (2,1) and (1,2), hence two pairs, each joining a segment starting at
		// one of first's points with one starting at one of second's.
		ArrayList<ArrayList<LineSegment>> crosses = first.findCrosses(second);
		assertEquals(2, crosses.size());
		for (ArrayList<LineSegment> pair : crosses) {
			assertTrue(first.getPoints().contains(pair.get(0).point1));
			assertTrue(second.getPoints().contains(pair.get(1).point1));
		}
		assertTrue(first.findCrosses(new Curve(square(5, 5, 1))).isEmpty());
	}

	@Test
	public void getSplitsDividesTheCurveAtTheSegments() {
		Curve curve = new Curve(square(0, 0, 2));
		List<Point2D.Double> q = curve.getPoints();
		LineSegment s01 = new LineSegment(q.get(0), q.get(1));
		LineSegment s12 = new LineSegment(q.get(1), q.get(2));
		LineSegment s23 = new LineSegment(q.get(2), q.get(3));
		LineSegment s30 = new LineSegment(q.get(3), q.get(0));

		// Giving the same segment twice yields all four points, starting after it, and an empty
		// second list.
		ArrayList<ArrayList<Point2D.Double>> splits = curve.getSplits(s12, s12);
		assertEquals(Arrays.asList(q.get(2), q.get(3), q.get(0), q.get(1)), splits.get(0));
		assertTrue(splits.get(1).isEmpty());

		// Adjacent segments leave only their shared point q1 in the second list.
		splits = curve.getSplits(s01, s12);
		assertEquals(Arrays.asList(q.get(2), q.get(3), q.get(0)), splits.get(0));
		assertEquals(Arrays.asList(q.get(1)), splits.get(1));

		splits = curve.getSplits(s01, s23);
		assertEquals(Arrays.asList(q.get(1), q.get(2)), splits.get(0));
		assertEquals(Arrays.asList(q.get(3), q.get(0)), splits.get(1));

		// The segment joining the last point to the first.
		splits = curve.getSplits(s30, s12);
		assertEquals(Arrays.asList(q.get(0), q.get(1)), splits.get(0));
		assertEquals(Arrays.asList(q.get(2), q.get(3)), splits.get(1));
	}

	@Test
	public void pointAfterFollowsTheNodeAndWrapsAtTheLastStoredPoint() {
		Curve curve = new Curve(square(0, 0, 2));
		Node onPointOne = new Node(p(2, 0));
		// With a node off the curve at (9,9), the same curve and counts give 2 or -1, depending
		// only on the final flag.
		assertEquals(2, new NodePoint(onPointOne, curve, 0, 0, true).pointAfter());
		assertEquals(2, new NodePoint(new Node(p(9, 9)), curve, 0, 1, false).pointAfter());
		assertEquals(0, new NodePoint(new Node(p(2, 2)), curve, 0, 1, true).pointAfter());
		assertEquals(-1, new NodePoint(new Node(p(9, 9)), curve, 0, 1, true).pointAfter());
	}

	@Test
	public void polygonsSortSmallestFirst() {
		// big encloses 100 and small 3 times 3 over 2, that is 4.5; small must sort first, and
		// comparing a polygon with itself gives 0.
		Polygon big = new Polygon(new int[] { 0, 10, 10, 0 }, new int[] { 0, 0, 10, 10 }, 4);
		Polygon small = new Polygon(new int[] { 0, 0, 3 }, new int[] { 0, 3, 0 }, 3);
		List<Polygon> polygons = new ArrayList<Polygon>(Arrays.asList(big, small));
		polygons.sort(new PolygonSizeComparator());
		assertSame(small, polygons.get(0));
		assertEquals(0, new PolygonSizeComparator().compare(big, big));
	}
}
