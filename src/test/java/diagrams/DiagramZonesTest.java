/*
 * Builds every diagram class found among the source files through its nine-argument constructor,
 * giving positive sizes only to the zones its name lists, then checks its description against its
 * name and measures each zone's area as a share of the whole drawing. diagramClasses supplies the
 * names and measure turns the diagram's zone Areas into sizes indexed by mask. The first test
 * gathers all mismatches into one string, so a single run reports them all. The second test checks
 * raw sizes, not shares.
 */
package diagrams;

import static org.junit.Assert.assertEquals;

import java.awt.geom.Area;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import processing.Util;

/**
 * Every diagram class, built with positive sizes for exactly the zones in its name, names
 * those zones in its description and gives them the shares asked for and no other zone, in both
 * layouts.
 */
public class DiagramZonesTest {

	/** Zone masks in constructor order a b c ab ac bc abc. */
	private static final int[] MASKS = { 1, 2, 4, 3, 5, 6, 7 };
	/**
	 * A zone token's position here is both its constructor argument index and its index into
	 * MASKS, so "bc" gives argument 5 and mask 6.
	 */
	private static final List<String> NAMES = Arrays.asList("a", "b", "c", "ab", "ac", "bc", "abc");

	/**
	 * The folder is resolved against the working directory, and "Diagram_0_a_b_ab.java" becomes
	 * "Diagram_0_a_b_ab".
	 */
	static List<String> diagramClasses() {
		List<String> names = new ArrayList<String>();
		for (String file : new File("src/main/java/diagrams").list()) {
			if (file.startsWith("Diagram_0")) {
				names.add(file.replace(".java", ""));
			}
		}
		return names;
	}

	/**
	 * Index 0 is left at 0, so summing the array totals the seven zones.
	 */
	static double[] measure(Diagram diagram) {
		Area[] zones = diagram.findAreaIntersections();
		double[] measured = new double[8];
		for (int zone = 1; zone < 8; zone++) {
			measured[zone] = Util.computeArea(zones[zone]);
		}
		return measured;
	}

	@Test(timeout = 60000)
	public void everyClassGivesItsZonesTheSharesAskedFor() throws Exception {
		// Sizes in constructor order a b c ab ac bc abc; zones missing from a class's name keep
		// argument 0.
		double[][] sizeSets = { { 20, 5, 10, 6, 8, 3, 4 }, { 4, 9, 3, 12, 7, 15, 2 } };
		StringBuilder failures = new StringBuilder();
		for (String name : diagramClasses()) {
			for (double[] sizeSet : sizeSets) {
				for (boolean improve : new boolean[] { false, true }) {
					double[] args = new double[7];
					double[] asked = new double[8];
					double total = 0;
					// "Diagram_0_a_b_ab" splits into "", "a", "b" and "ab"; the leading empty
					// token is skipped.
					for (String zone : name.substring("Diagram_0".length()).split("_")) {
						if (!zone.isEmpty()) {
							int i = NAMES.indexOf(zone);
							args[i] = sizeSet[i];
							asked[MASKS[i]] = sizeSet[i];
							total += sizeSet[i];
						}
					}
					Diagram diagram = (Diagram) Class.forName("diagrams." + name)
							.getConstructor(double.class, double.class, double.class, double.class, double.class,
									double.class, double.class, boolean.class, double.class)
							.newInstance(args[0], args[1], args[2], args[3], args[4], args[5], args[6], improve, 2.0);
					// "Diagram_0_a_b_ab" becomes "0 a b ab".
					String description = name.substring("Diagram_".length()).replace('_', ' ');
					if (!description.equals(diagram.getAbstractDescription())) {
						failures.append(name + " describes itself as " + diagram.getAbstractDescription() + "\n");
					}
					double[] measured = measure(diagram);
					double measuredTotal = Arrays.stream(measured).sum();
					for (int zone = 1; zone < 8; zone++) {
						// Shares are compared, not areas. For Diagram_0_a_b_ab with the first set,
						// a 20, b 5 and ab 6 total 31, so zone 3 must hold 6/31 of the measured
						// area to within 1e-4.
						double share = total == 0 ? 0 : measured[zone] / measuredTotal;
						if (Math.abs(share - asked[zone] / Math.max(total, 1)) > 1e-4) {
							failures.append(name + " improve=" + improve + " " + Arrays.toString(sizeSet) + " zone "
									+ zone + ": asked " + asked[zone] / total + " got " + share + "\n");
						}
					}
				}
			}
		}
		assertEquals("", failures.toString());
	}

	@Test
	public void improvedLayoutsOfSeparateCurvesGiveZoneAItsOwnSize() {
		// These compare raw areas, not shares: zone a must measure exactly 20, the size given.
		assertEquals(20, measure(new Diagram_0_a_b(20, 5, 0, 0, 0, 0, 0, true, 2.0))[1], 1e-6);
		assertEquals(20, measure(new Diagram_0_a_bc(20, 0, 0, 0, 0, 5, 0, true, 2.0))[1], 1e-6);
		assertEquals(20, measure(new Diagram_0_a_b_c(20, 5, 10, 0, 0, 0, 0, true, 2.0))[1], 1e-6);
	}
}
