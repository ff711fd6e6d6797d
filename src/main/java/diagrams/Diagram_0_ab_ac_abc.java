/*
 * Builds a layout where a encloses b and c, and b and c overlap in abc; the outer outline is
 * stored first and the two inner curves after it. With improveLayout it takes the two overlapping
 * curves from Diagram_0_a_b_ab (areas ab and ac, overlap abc), finds where their boundaries cross,
 * and joins fragments of both into one combined outline. Otherwise it builds two triangles that
 * share a vertical edge and carves the overlap out as a thin triangle on that edge.
 * getDisplayCurves() copies the curves and, under separateConcurrent, enlarges only the outer
 * outline.
 */
package diagrams;

import java.awt.geom.Point2D;
import java.util.ArrayList;

import processing.Curve;
import processing.LineSegment;
import processing.Util;

public class Diagram_0_ab_ac_abc extends Diagram {

    public Diagram_0_ab_ac_abc(double a, double b, double c, double ab, double ac, double bc, double abc,
                               boolean improvedLayout, double concurrentSeparation) {
        super(a, b, c, ab, ac, bc, abc, improvedLayout, concurrentSeparation);
    }

    public String getAbstractDescription() {
        return "0 ab ac abc";
    }

    protected boolean generator() {

        Curve abCurve = null;
        Curve acCurve = null;
        Curve bcCurve = null;

        if (improveLayout) {


            // The two curves of this layout become b and c: ab and ac are passed as their areas
            // and abc as their overlap.
            Diagram venn2 = new Diagram_0_a_b_ab(ab, ac, 0, abc, 0, 0, 0, improveLayout, concurrentSeparation);

            Curve curve1 = venn2.getRealCurves()[0];
            Curve curve2 = venn2.getRealCurves()[1];

            ArrayList<Point2D.Double> points1 = curve1.getPoints();
            ArrayList<Point2D.Double> points2 = curve2.getPoints();

            boolean foundTwoCrossingPoints = false;

            LineSegment crossing1Line1 = null;
            LineSegment crossing1Line2 = null;
            LineSegment crossing2Line1 = null;
            LineSegment crossing2Line2 = null;

            Point2D.Double firstIntersect = null;
            Point2D.Double secondIntersect = null;

            // find our two crossing points
            outerloop1:
            for (int i = 0; i < points1.size(); i++) {
                Point2D.Double pointBefore1 = points1.get(i);
                Point2D.Double pointAfter1 = points1.get(0);
                if (i != (points1.size() - 1)) {
                    pointAfter1 = points1.get(i + 1);
                }

                for (int j = 0; j < points2.size(); j++) {
                    Point2D.Double pointBefore2 = points2.get(j);
                    Point2D.Double pointAfter2 = points2.get(0);
                    if (j != (points2.size() - 1)) {
                        pointAfter2 = points2.get(j + 1);
                    }

                    // are these lines crossing?
                    if (Util.linesCross(pointBefore1, pointAfter1, pointBefore2, pointAfter2)) {

                        // if this is the first crossing, note it down and carry on
                        Point2D.Double intersection =
                                Util.intersectionPointOfTwoLines(pointBefore1, pointAfter1, pointBefore2, pointAfter2);

                        // The edges at each crossing are kept in pairs: the second curve's edge is
                        // later used to split the first curve, and the first curve's edge to split
                        // the second.
                        if (crossing1Line1 == null) {
                            firstIntersect = intersection;

                            crossing1Line1 = new LineSegment(pointBefore2, pointAfter2);
                            crossing2Line1 = new LineSegment(pointBefore1, pointAfter1);

                            continue;
                        }

                        secondIntersect = intersection;

                        // find the distance between the first and second intersects
                        double intersectDistance = Util.distance(firstIntersect, secondIntersect);
                        // A second hit within 1e-5 of the first is the same crossing found again,
                        // for example where it falls on a vertex shared by adjacent edges, so the
                        // scan continues.
                        boolean gotTwoPointsThatAreFarEnough = intersectDistance > 0.00001;

                        if (gotTwoPointsThatAreFarEnough) {

                            // a distinct second crossing
                            crossing1Line2 = new LineSegment(pointBefore2, pointAfter2);
                            crossing2Line2 = new LineSegment(pointBefore1, pointAfter1);

                            foundTwoCrossingPoints = true;
                        }
                    }

                    // The scan stops once two distinct crossings are found, so only two crossings
                    // are ever used.
                    if (foundTwoCrossingPoints) {
                        break outerloop1;
                    }
                }
            }


            // now we know the split lines
            ArrayList<ArrayList<Point2D.Double>> fragmentsA = Util.splitPolygonByCrossingLines(curve1.getPoints(), crossing1Line1, crossing1Line2);
            ArrayList<ArrayList<Point2D.Double>> fragmentsB = Util.splitPolygonByCrossingLines(curve2.getPoints(), crossing2Line1, crossing2Line2);

            // repack into polygons
            ArrayList<Point2D.Double> polyA = new ArrayList<Point2D.Double>();
            // Joining one fragment of each outline gives the combined outline, which becomes the
            // outer curve. It depends on the order in which splitPolygonByCrossingLines returns
            // its fragments.
            polyA.addAll(fragmentsA.get(0));
            polyA.addAll(fragmentsB.get(1));

            bcCurve = new Curve(polyA);

            // now create the end result
            realCurves[0] = bcCurve;
            realCurves[1] = curve1;
            realCurves[2] = curve2;

            return true;
        }
        // Without improveLayout, a vertical edge runs from (0, 0) to (0, H) with a right triangle
        // on each side. H = sqrt(2ab) gives the left triangle legs H and H, so its area is ab, and
        // a right width of 2(ac+abc)/H gives an area of ac+abc. With ab 8 and ac+abc 6: H = 4, and
        // the widths are 4 and 3.
        double unscaledABSide = Math.sqrt(2.0 * ab);

        // widths either side of the middle line, giving areas ab and ac + abc
        double aShapeSide = unscaledABSide;
        double bShapeSide = (2.0 * (ac + abc)) / aShapeSide;

        // check for the other case...
        if ((ac + abc) > ab) {
            unscaledABSide = Math.sqrt(2.0 * (ac + abc));

            bShapeSide = unscaledABSide;
            aShapeSide = (2.0 * ab) / bShapeSide;
        }

        Point2D.Double topPoint = new Point2D.Double(0.0, 0.0);
        Point2D.Double bottomMiddlePoint = new Point2D.Double(0, unscaledABSide);
        Point2D.Double farLeftPoint = new Point2D.Double(-aShapeSide, unscaledABSide);
        Point2D.Double farRightPoint = new Point2D.Double(bShapeSide, unscaledABSide);

        // use abc to find where a vertical line crosses the line from the
        // middle of the height to the far right point
        double heightOfUnsplitTriangle = unscaledABSide;
        // A triangle with base H on the vertical edge and its apex at x has area H·x/2, so x =
        // 2abc/H gives area abc; with H = 4 and abc = 2, x = 1.
        double slicedTrianglePointOnHeight = (2.0 * abc) / heightOfUnsplitTriangle;

        Point2D.Double slicedPoint1 = new Point2D.Double(slicedTrianglePointOnHeight, 0.0);
        Point2D.Double slicedPoint2 = new Point2D.Double(slicedTrianglePointOnHeight, 1.0);

        Point2D.Double middleOfHeight = new Point2D.Double(0.0, heightOfUnsplitTriangle / 2.0);

        // The apex is where the vertical line at that x meets the line from mid-height to the
        // right corner. For a line from (0, 2) to (3, 4), x = 1 gives (1, 2.67).
        Point2D.Double intersectionPoint =
                Util.getLineLineIntersection(middleOfHeight, farRightPoint, slicedPoint1, slicedPoint2);

        ArrayList<Point2D.Double> abPoints = new ArrayList<Point2D.Double>();

        abPoints.add(topPoint);
        abPoints.add(farLeftPoint);
        abPoints.add(farRightPoint);

        // This curve is the left triangle plus the thin triangle top–apex–bottom, with area ab +
        // abc. It overlaps the right triangle (area ac + abc) only in that thin triangle, whose
        // area is abc.
        ArrayList<Point2D.Double> backPoints = new ArrayList<Point2D.Double>();

        backPoints.add(topPoint);
        backPoints.add(intersectionPoint);
        backPoints.add(bottomMiddlePoint);
        backPoints.add(farLeftPoint);

        ArrayList<Point2D.Double> acPoints = new ArrayList<Point2D.Double>();

        acPoints.add(topPoint);
        acPoints.add(farRightPoint);
        acPoints.add(bottomMiddlePoint);

        // The outer triangle spans both sides, with area ab + ac + abc.
        abCurve = new Curve(abPoints);
        bcCurve = new Curve(backPoints);
        acCurve = new Curve(acPoints);

        realCurves[0] = abCurve;
        realCurves[1] = bcCurve;
        realCurves[2] = acCurve;

        return true;
    }


    public Curve[] getDisplayCurves() {

        if (!separateConcurrent) {
            return super.getDisplayCurves();
        }

        Curve[] displayCurves = new Curve[3];

        displayCurves[0] = new Curve(realCurves[0]);
        displayCurves[1] = new Curve(realCurves[1]);
        displayCurves[2] = new Curve(realCurves[2]);

        if (improveLayout) {
            // push the points of the outer curve away from its centre
            Point2D.Double centre = displayCurves[0].findCentre();

            for (Point2D.Double p : displayCurves[0].getPoints()) {
                double distance = Util.distance(p, centre);

                // Each point moves one separation further from the centre: a distance of 4 and a
                // separation of 1 give k = 1.25.
                double k = ((distance + concurrentSeparation) / distance);

                if (k <= 0.0) {
                    k = 0.5;
                }

                Point2D.Double newPoint = Util.betweenPoints(centre, p, k);
                p.x = newPoint.x;
                p.y = newPoint.y;
            }
        } else {

            ArrayList<Point2D.Double> abPoly = displayCurves[0].getPoints();
            ArrayList<Point2D.Double> acPoly = displayCurves[1].getPoints();
            ArrayList<Point2D.Double> bcPoly = displayCurves[2].getPoints();

            // The indexes follow the point order built in generator(). bcPoly.get(1) is the right
            // triangle's far corner, and acPoly.get(3) is the far-left point of the curve that
            // holds the thin triangle; the outer triangle's second and third points are
            // repositioned against these.
            Point2D.Double topPoint = abPoly.get(0);
            Point2D.Double middleBottomPoint = abPoly.get(1);
            Point2D.Double farLeftPoint = abPoly.get(2);

            Point2D.Double rightClosestToTopPoint = bcPoly.get(1);
            Point2D.Double rightClosestToMiddlePoint = acPoly.get(3);

            // The top point's y decreases by 1.5 separations, while the y of the two repositioned
            // base corners increases by one separation.
            topPoint.y = topPoint.y - (1.5 * concurrentSeparation);

            middleBottomPoint.x = rightClosestToTopPoint.x + (2.3 * concurrentSeparation);
            middleBottomPoint.y = middleBottomPoint.y + concurrentSeparation;

            farLeftPoint.x = rightClosestToMiddlePoint.x - (1.5 * concurrentSeparation);
            farLeftPoint.y = farLeftPoint.y + concurrentSeparation;
        }

        return displayCurves;
    }
}
