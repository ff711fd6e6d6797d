package processing;

import java.awt.Point;
import java.awt.Polygon;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;

/**
 * A curve in a diagram.
 */

public class Curve {

    /**
     * The points that this curve passes through.
     */
    protected ArrayList<Point2D.Double> points;

    /**
     * Creates an instance of a curve, given a list of points that the curve
     * passes through.
     * 
     * @param ps the coordinate points that this curve passes through.
     */
    public Curve(ArrayList<Point2D.Double> ps) {
        // Each point is copied, so later changes to the caller's points do not reach this curve.
        points = new ArrayList<Point2D.Double>();
        for(Point2D.Double point : ps) {
            points.add(new Point2D.Double(point.x, point.y));
        }
    }

    /**
     * Clones a curve.
     * 
     * @param c the curve that we are cloning.
     */
    public Curve(Curve c) {
        // getPoints returns the live list, so the copy below is what keeps the two curves
        // independent.
        ArrayList<Point2D.Double> ps = c.getPoints();
        points = new ArrayList<Point2D.Double>();
        for(Point2D.Double point : ps) {
            points.add(new Point2D.Double(point.x, point.y));
        }
    }

    /**
     * @return Returns the list of points that this curve passes through.
     */
    public ArrayList<Point2D.Double> getPoints() {
        // This is the live list; callers that change these points, as scale and move do, change
        // the curve itself.
        return points;
    }

    /**
     * Computes a java.awt.Polygon object from the points in the curve.
     * 
     * @return A Polygon based on this curve's points.
     */
    public Polygon polygon() {
        Polygon p = new Polygon();
        for(Point2D.Double point : getPoints()) {
            p.addPoint(Util.convertToInteger(point.getX()), Util.convertToInteger(point.getY()));
        }
        return p;
    }

    /**
     * Computes the area of the enclosed curve.
     * 
     * @return The area of the enclosed curve.
     */
    public double area() {
        return Util.computePolygonArea(points);
    }

    /**
     * Scales the curve around a point with a multiplying factor.
     * 
     * @param centre The centre point to scale from.
     * @param multiplier The scaling factor.
     */
    public void scale(Point centre, double multiplier) {
        // Points are changed in place, so any list obtained earlier from getPoints sees the scaled
        // coordinates.
        for(Point2D.Double point : getPoints()) {
            // scale the X and Y coordinate
            double x = Util.scaleCoordinate(point.x, centre.x, multiplier);
            double y = Util.scaleCoordinate(point.y, centre.y, multiplier);
            // Replace the old point with the new scaled point.
            point.setLocation(x, y);
        }
    }

    /**
     * Given a scaling factor, scales the curve from the (0,0) point.
     * 
     * @param multiplier The scaling factor.
     */
    public void scale(double multiplier) {
        // Scales about the origin, not the curve's centre, so the curve also moves unless it
        // surrounds (0,0).
        for(Point2D.Double point : getPoints()) {
            point.x *= multiplier;
            point.y *= multiplier;
        }
    }

    /**
     * Finds the centre point for this curve.
     * 
     * @return The 'centre' coordinate.
     */
    public Point2D.Double findCentre() {
        double xCount = 0;
        double yCount = 0;
        int count = 0;
        for(Point2D.Double point : getPoints()) {
            xCount += point.x;
            yCount += point.y;
            count++;
        }
        // An empty curve divides 0.0 by 0 and returns NaN for both coordinates.
        return new Point2D.Double(xCount / count, yCount / count);
    }

    /**
     * Computes the points for the enclosing bounding box. The first point will
     * be minimal X and minimal Y points. The second point will be maximal X,Y
     * points.
     * @return The definition of the bounding box.
     */
    public Point2D.Double[] findBoundingBox() {
        // Null marks "no point seen yet"; with an empty curve they stay null and unboxing them
        // below throws NullPointerException.
        Double minX = null;
        Double maxX = null;
        Double minY = null;
        Double maxY = null;

        for(Point2D.Double point : getPoints()) {
            if(minX == null) {
                minX = point.x;
                maxX = point.x;
                minY = point.y;
                maxY = point.y;
            } else {
                if(point.x < minX) {
                    minX = point.x;
                }
                if(point.x > maxX) {
                    maxX = point.x;
                }
                if(point.y < minY) {
                    minY = point.y;
                }
                if(point.y > maxY) {
                    maxY = point.y;
                }
            }
        }

        Point2D.Double[] ret = new Point2D.Double[2];
        ret[0] = new Point2D.Double(minX, minY);
        ret[1] = new Point2D.Double(maxX, maxY);

        return ret;
    }

    /**
     * Moves this curve using the specified X and Y offsets, that is, every point
     * of the curve has the coordinates xMove and yMove added to the current
     * coordinates.
     * 
     * @param xMove The amount along the X axis to move this curve.
     * @param yMove The amount along the Y axis to move this curve.
     */
    public void move(double xMove, double yMove) {
        for(Point2D.Double point : getPoints()) {
            point.setLocation(point.x + xMove, point.y + yMove);
        }
    }

    /**
     * Returns a string representation of this curve.
     */
    @Override
    public String toString() {
        StringBuffer retBuf = new StringBuffer();
        for(Point2D.Double point : getPoints()) {
            // Gives "x,y x,y", the same layout as the SVG points attribute.
            retBuf.append(point.x + "," + point.y + " ");
        }
        String ret = retBuf.toString();
        ret = ret.trim();
        return ret;
    }

    /**
     * Generates the SVG definition for this curve, using default styling.
     * 
     * @return The SVG definition for this curve
     */
    public String generateSVGPolygon() {
        return generateSVGPolygon("fill:none;stroke:black");
    }

    /**
     * Generates the SVG definition for this curve with the given style.
     * 
     * @param style The SVG style attributes for this curve.
     * 
     * @return The SVG definition for this curve
     */
    public String generateSVGPolygon(String style) {
        StringBuffer retBuf = new StringBuffer();

        retBuf.append("<polygon points=\"");
        for(Point2D.Double p : getPoints()) {
            retBuf.append(p.x + "," + p.y + " ");
        }
        String ret = retBuf.toString();
        ret = ret.trim();
        ret += "\" style=\"";
        ret += style;
        ret += "\"/>";
        return ret;
    }

    /**
     * Generates the SVG definition for a circle enclosing this curve.
     * 
     * @param style The SVG style attributes for the enclosing circle.
     * 
     * @return The SVG definition
     */
    public String generateSVGCircle(String style) {
        Ellipse2D.Double circle = generateCircle();
        StringBuffer retBuf = new StringBuffer();
        retBuf.append("<circle");
        retBuf.append(" cx=" + "\"" + Util.round(circle.getCenterX(), 4) + "\"");
        retBuf.append(" cy=" + "\"" + Util.round(circle.getCenterY(), 4) + "\"");
        // Half the height is the radius, because generateCircle uses the same value for width and
        // height.
        retBuf.append(" r=" + "\"" + Util.round(circle.getHeight() / 2, 4) + "\"");
        String ret = retBuf.toString();
        ret = ret.trim();
        ret += " style=\"" + style + "\"";
        ret += "/>";
        return ret;
    }

    /**
     * Determines whether this curve crosses the given
     * curve, and if so, returns the pair of line segments that cross.
     * 
     * @param c The curve that this curve may cross.
     * 
     * @return The pairs of line segments that cross.
     */
    public ArrayList<ArrayList<LineSegment>> findCrosses(Curve c) {
        ArrayList<ArrayList<LineSegment>> ret = new ArrayList<ArrayList<LineSegment>>();

        // Every segment of this curve is tested against every segment of c; each pair is stored as
        // [segment of this, segment of c].
        ArrayList<LineSegment> lines1 = this.findLineSegments();
        ArrayList<LineSegment> lines2 = c.findLineSegments();

        for(LineSegment l1 : lines1) {
            for(LineSegment l2 : lines2) {
                if(Util.linesCross(l1, l2)) {
                    ArrayList<LineSegment> pair = new ArrayList<LineSegment>();
                    pair.add(l1);
                    pair.add(l2);
                    ret.add(pair);
                }
            }
        }

        return ret;
    }

    /**
     * Returns the line segments that join each point to its neighbour, including
     * a segment joining the first point to the final point to completely enclose
     * the polygon. If there are less than 2 points, returns an empty list.
     * 
     * @return The list of line segments.
     */
    public ArrayList<LineSegment> findLineSegments() {
        ArrayList<LineSegment> ret = new ArrayList<LineSegment>();

        // With exactly two points A and B the result is A-B followed by the closing B-A.
        if(this.points.size() <= 1) {
            return ret;
        }

        Point2D.Double oldP = null;
        for(Point2D.Double p : this.points) {
            if(oldP == null) {
                oldP = p;
            } else {
                LineSegment l = new LineSegment(oldP, p);
                ret.add(l);
                oldP = p;
            }
        }
        LineSegment l = new LineSegment(oldP, this.points.get(0));
        ret.add(l);

        return ret;
    }

    /**
     * Generates a circle that most closely encloses the curve.
     * 
     * @return The circle enclosing the curve.
     */
    public Ellipse2D.Double generateCircle() {
        // An empty curve fails inside findBoundingBox.
        Point2D.Double[] bb = findBoundingBox();

        double x = bb[0].x;
        double y = bb[0].y;
        double xDist = bb[1].x - bb[0].x;
        double yDist = bb[1].y - bb[0].y;
        // The mean of the box width and height is used as both width and height, e.g. a box from
        // (0,0) to (10,4) gives a 7 by 7 circle whose top-left corner is at (0,0).
        double r = (xDist + yDist) / 2.0;

        Ellipse2D.Double ret = new Ellipse2D.Double(x, y, r, r);

        return ret;
    }

    /**
     * Clones a curve, returning a curve with points at the same coordinates as
     * this curve.
     * 
     * @return The new curve
     */
    @Override
    public Curve clone() {
        // The constructor copies every point, so the clone shares no Point2D objects with this
        // curve.
        return new Curve(this.getPoints());
    }

    /**
     * Given two line segments, returns a list of points defining the split, that is,
     * the first list of points it returns starts at one end, traverses to the second
     * end, then continues to the farthest point on the second line segment that is
     * joined to the first. Moving around the curve, this section is then traversed
     * and the sequence of points for this section, excluding the line segment, is
     * the second list of points. The two line segments must cross at a point or share
     * an end point.
     * 
     * @param l1 The first line segment
     * @param l2 The second line segment
     * 
     * @return Two lists of points that divide the curve at the line segment intersections.
     */
    public ArrayList<ArrayList<Point2D.Double>> getSplits(LineSegment l1, LineSegment l2) {
        ArrayList<ArrayList<Point2D.Double>> ret = new ArrayList<ArrayList<Point2D.Double>>();

        ArrayList<Point2D.Double> list1 = new ArrayList<Point2D.Double>();
        ArrayList<Point2D.Double> list2 = new ArrayList<Point2D.Double>();

        // Line segments share both points (must be in same order)
        if((l1.point1 == l2.point1) && (l1.point2 == l2.point2)) {
            list1 = new ArrayList<Point2D.Double>(this.points);
            int index1 = this.points.indexOf(l1.point1);
            int index2 = this.points.indexOf(l1.point2);
            // The list is rotated to start at the endpoint that comes second going round the
            // curve: indices 2 and 3 start at 3, and a segment joining the last and first points
            // starts at index 0. The second list stays empty.
            if((index1 < index2) && !((index1 == 0) && (index2 == list1.size() - 1))) {
                rotateList(list1, l1.point2);
            } else if((index2 == 0) && (index1 == list1.size() - 1)) {
                rotateList(list1, l1.point2);
            } else {
                rotateList(list1, l1.point1);
            }
            ret.add(list1);
            ret.add(list2);
            return ret;
        }

        // Line segments share both points (must be in different order)
        if((l1.point1 == l2.point2) && (l1.point2 == l2.point1)) {
            list1 = new ArrayList<Point2D.Double>(this.points);
            int index1 = this.points.indexOf(l1.point1);
            int index2 = this.points.indexOf(l1.point2);
            if((index1 < index2) && !((index1 == 0) && (index2 == list1.size() - 1))) {
                rotateList(list1, l1.point2);
            } else if((index2 == 0) && (index1 == list1.size() - 1)) {
                rotateList(list1, l1.point2);
            } else {
                rotateList(list1, l1.point1);
            }
            ret.add(list1);
            ret.add(list2);
            return ret;
        }

        // Line segments share just one point
        if(l1.point1 == l2.point1) {
            // Once the shared point is rotated to index 0, remove takes that first equal element,
            // leaving the rest of the curve in order after it.
            list1 = new ArrayList<Point2D.Double>(this.points);
            rotateList(list1, l1.point1);
            list1.remove(l1.point1);
            list2.add(l1.point1);
            ret.add(list1);
            ret.add(list2);
            return ret;
        }

        // Line segments share just one point
        if(l1.point1 == l2.point2) {
            list1 = new ArrayList<Point2D.Double>(this.points);
            rotateList(list1, l1.point1);
            list1.remove(l1.point1);
            list2.add(l1.point1);
            ret.add(list1);
            ret.add(list2);
            return ret;
        }

        // Line segments share just one point
        if(l1.point2 == l2.point1) {
            list1 = new ArrayList<Point2D.Double>(this.points);
            rotateList(list1, l1.point2);
            list1.remove(l1.point2);
            list2.add(l1.point2);
            ret.add(list1);
            ret.add(list2);
            return ret;
        }

        // Line segments share just one point
        if(l1.point2 == l2.point2) {
            list1 = new ArrayList<Point2D.Double>(this.points);
            rotateList(list1, l1.point2);
            list1.remove(l1.point2);
            list2.add(l1.point2);
            ret.add(list1);
            ret.add(list2);
            return ret;
        }

        // Terminates only when both endpoints of l1 and of l2 are found in this curve; otherwise
        // the loop never ends.
        boolean addingToList1 = false;
        boolean addingToList2 = false;
        boolean finishedList1 = false;
        int i = 0;
        while(true) {
            Point2D.Double p = this.points.get(i);

            // Checked before list1 so the point that closes list1 is not also added to list2 in
            // the same pass; list2 starts with the following point and ends at the other l1
            // endpoint.
            if(addingToList2) {
                list2.add(p);
                if((p == l1.point1) || (p == l1.point2)) {
                    ret.add(list1);
                    ret.add(list2);
                    return ret;
                }
            }

            if(addingToList1) {
                list1.add(p);
                if((p == l2.point1) || (p == l2.point2)) {
                    addingToList1 = false;
                    finishedList1 = true;
                    addingToList2 = true;
                }
            }

            // Checked after adding, so the l1 endpoint reached first is not put into list1 (except
            // in the wrap case below); list1 runs from the next point up to an l2 endpoint.
            if(!finishedList1 && !addingToList1 && ((p == l1.point1) || (p == l1.point2))) {
                int index1 = this.points.indexOf(l1.point1);
                int index2 = this.points.indexOf(l1.point2);
                // When point 0 belongs to a segment whose other end is the last point, i becomes
                // the last index and the increment wraps it to 0, so point 0 is added to list1 on
                // the next pass.
                if((i == 0) && ((index1 == this.points.size() - 1) || (index2 == this.points.size() - 1))) {
                    // The segment wraps from the last point to the first, so revisit the first point
                    i = this.points.size() - 1;
                }
                addingToList1 = true;
            }
            i++;
            if(i == this.points.size()) {
                i = 0;
            }
        }

    }

    /**
     * Rotates a list of points, such that the point p is at the start of the list.
     * 
     * @param list The list to rotate
     * @param p The point that is to be at the start of the list.
     * 
     * @return True if the rotate was successful.
     */
    public static boolean rotateList(ArrayList<Point2D.Double> list,
            Point2D.Double p) {
        // At most listSize moves are made, so if p is absent the list ends in its original order
        // and false is returned. An empty list throws on get(0).
        int listSize = list.size();
        int count = 0;
        do {
            // Identity comparison: p must be one of the objects in the list.
            if(list.get(0) == p) {
                return true;
            }
            Point2D.Double r = list.remove(0);
            list.add(r);
            count++;
        } while(count < listSize);
        return false;
    }

    /**
     * Moves the coordinate point of the centre of this polygon to be at the location
     * specified.
     * 
     * @param centreX The X coordinate to move to.
     * @param centreY The Y coordinate to move to.
     */
    public void moveCentreTo(double centreX, double centreY) {
        Point2D.Double currentCentre = Util.computePolygonAveragePoint(getPoints());
        // Every point moves by the same offset, so the shape and area are unchanged.
        move(centreX - currentCentre.x, centreY - currentCentre.y);
    }

    /**
     * Moves the coordinate point of the centre of this polygon to be at the location
     * specified.
     * 
     * @param centre The point to move to.
     */
    public void moveCentreTo(Point2D.Double centre) {
        this.moveCentreTo(centre.x, centre.y);
    }

}
