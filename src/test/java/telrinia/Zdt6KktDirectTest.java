/*
 * Checks that Zdt6KktDirect returns one KKT error for each member of a generation, whether its
 * function is reached through the no-argument constructor, a folder path or options with no CTF
 * source. Calls are made with an output count and inputs, with lists, or with arrays. main takes a
 * file path and prints one value for each member. Disposed components refuse calls, and Octave's
 * own error text comes back inside MWException. Each test disposes of its component in a finally
 * block, so a failing assertion does not leave it live.
 */
package telrinia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs the component's jobs on GNU Octave through the MATLAB Runtime stand-in.
 */
public class Zdt6KktDirectTest
{
    /**
     * A fresh folder for each test holds generation files and serves as an extract location.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    /** A member with ten decision variables: x1, then nine times rest. */
    private static double[] member(double x1, double rest)
    {
        double[] x = new double[10];
        Arrays.fill(x, rest);
        x[0] = x1;
        return x;
    }

    /**
     * Three ten-variable members whose expected errors are near zero, between 0.1 and 0.2, and
     * exactly 1.04.
     */
    private static final double[][] GENERATION = {member(0.3, 0), member(0.3, 0.5), member(1.2, 0)};

    @Test
    public void computesEachMembersKktError() throws MWException
    {
        Zdt6KktDirect component = new Zdt6KktDirect();
        try {
            // Results are read back as rows by columns, so one error for each of three members
            // comes back as a 3 by 1 matrix.
            double[][] kkt = (double[][]) component.kkt_error_single_generation_direct(1, GENERATION)[0];
            assertEquals(3, kkt.length);
            assertEquals(1, kkt[0].length);
            assertTrue("Pareto-optimal member: " + kkt[0][0], kkt[0][0] >= 0 && kkt[0][0] < 1e-8);
            assertTrue("interior member: " + kkt[1][0], kkt[1][0] > 0.1 && kkt[1][0] < 0.2);
            assertEquals("infeasible member", 1.04, kkt[2][0], 1e-12);
        } finally {
            component.dispose();
        }
    }

    @Test
    public void mainPrintsOneValueAMember() throws Exception
    {
        File generation = temp.newFile("generation.txt");
        Files.write(generation.toPath(), Arrays.asList("0.3 0 0 0", "1.2 0 0 0"));
        String[] values = runMain(generation.getPath()).split("\n");
        // split drops the trailing empty string after the last newline, so two printed lines give
        // two values.
        assertEquals(2, values.length);
        assertTrue(values[0], Double.parseDouble(values[0]) < 1e-8);
        assertEquals("1.04", values[1]);
        // A missing file prints nothing and throws nothing here, unlike the direct call in
        // badCallsThrowOctavesError.
        assertEquals("", runMain(new File(temp.getRoot(), "missing.txt").getPath()));
    }

    private static String runMain(String... args)
    {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush pushes each print into the buffer, and the finally block restores System.out
        // even if main throws.
        System.setOut(new PrintStream(printed, true));
        try {
            Zdt6KktDirect.main(args);
        } finally {
            System.setOut(out);
        }
        return printed.toString();
    }

    @Test
    public void loadsTheFunctionFromAFolder() throws MWException
    {
        // The relative path resolves against the working directory, so the test must run from the
        // project root.
        Zdt6KktDirect component = new Zdt6KktDirect("src/main/matlab");
        try {
            // Arrays.asList gives a fixed-size list that still supports set, which is how the
            // single output is stored.
            List lhs = Arrays.asList(new Object[1]);
            component.kkt_error_single_generation_direct(lhs, Collections.singletonList(member(1.2, 0)));
            assertEquals(1.04, ((double[][]) lhs.get(0))[0][0], 1e-12);
        } finally {
            component.dispose();
        }
    }

    @Test
    public void optionsWithNoCtfSourceGetTheDefaultOne() throws Exception
    {
        MWComponentOptions options
            = new MWComponentOptions(new MWCtfExtractLocation(temp.getRoot().getPath()), null);
        Zdt6KktDirect component = new Zdt6KktDirect(options);
        try {
            Object[] lhs = new Object[1];
            // The matrix is wrapped in an Object[] so that it is passed as exactly one input.
            component.kkt_error_single_generation_direct(lhs, new Object[]{new double[][]{member(1.2, 0)}});
            assertEquals(1.04, ((double[][]) lhs[0])[0][0], 1e-12);
            // The caller's options keep their null source, so the component does not write the
            // default into them.
            assertNull(options.getCtfSource());
        } finally {
            component.dispose();
        }
    }

    @Test
    public void disposedComponentsRefuseCalls() throws MWException
    {
        Zdt6KktDirect disposed = new Zdt6KktDirect();
        Zdt6KktDirect other = new Zdt6KktDirect();
        disposed.dispose();
        assertThrows(MWException.class, () -> disposed.kkt_error_single_generation_direct(1, GENERATION));
        // This reaches other, which was never disposed of directly.
        Zdt6KktDirect.disposeAllInstances();
        assertThrows(MWException.class, () -> other.kkt_error_single_generation_direct(1, GENERATION));
    }

    @Test
    public void badCallsThrowOctavesError() throws MWException
    {
        Zdt6KktDirect component = new Zdt6KktDirect();
        try {
            MWException tooMany = assertThrows(MWException.class, () -> component
                .kkt_error_single_generation_direct(new Object[1], new Object[]{GENERATION, GENERATION}));
            assertTrue(tooMany.getMessage(), tooMany.getMessage().contains("too many inputs"));
            MWException missing = assertThrows(MWException.class, () -> component
                .kkt_error_single_generation_direct(1, new File(temp.getRoot(), "missing.txt").getPath()));
            assertTrue(missing.getMessage(), missing.getMessage().contains("unable to find file"));
        } finally {
            component.dispose();
        }
    }
}
