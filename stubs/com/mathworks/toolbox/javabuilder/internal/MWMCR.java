// Stand-in for the MATLAB Runtime's Java layer (not the real runtime): see README.md.
// It runs a component's MATLAB functions on GNU Octave (octave-cli), one process a call.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWException;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Scanner;
import java.util.StringJoiner;

/**
 * The runtime of one component: it runs the component's functions.
 */
public class MWMCR
{
    private final MWComponentOptions fOptions;
    private volatile boolean fDisposed;

    private MWMCR(MWComponentOptions options)
    {
        fOptions = options;
    }

    /**
     * Creates the runtime of a component.
     *
     * @param options where the component's functions come from and are extracted to
     */
    public static MWMCR newInstance(MWComponentOptions options, Class<?> componentClass,
                                    String componentName, String componentId, int[] version)
    {
        return new MWMCR(options);
    }

    /**
     * Calls a function with as many outputs as lhs holds; each output is stored
     * into lhs as a double[][].
     *
     * @param lhs the outputs
     * @param rhs the inputs: String, double[][], double[] or Number
     * @param signature the function
     * @exception MWException the call failed, or the MCR has been disposed of
     */
    public void invoke(List lhs, List rhs, MWFunctionSignature signature)
        throws MWException
    {
        StringJoiner outputs = new StringJoiner(",", "[", "]=");
        StringBuilder print = new StringBuilder();
        for (int i = 0; i < lhs.size(); i++) {
            outputs.add("o" + i);
            print.append(String.format("fprintf('%%d %%d\\n',size(o%1$d));fprintf('%%.17g\\n',o%1$d);\n", i));
        }
        Scanner values = new Scanner(run(signature, call(lhs.isEmpty() ? "" : outputs.toString(), signature, rhs) + print));
        for (int i = 0; i < lhs.size(); i++) {
            int rows = Integer.parseInt(values.next());
            int columns = Integer.parseInt(values.next());
            double[][] value = new double[rows][columns];
            for (int column = 0; column < columns; column++) {
                for (double[] row : value) {
                    row[column] = Double.parseDouble(values.next());
                }
            }
            lhs.set(i, value);
        }
    }

    /**
     * Calls a function with the arguments as char arrays and no outputs, and copies
     * what it prints to System.out.
     *
     * @exception MWException the call failed, or the MCR has been disposed of
     */
    public void runMain(MWFunctionSignature signature, String[] args)
        throws MWException
    {
        System.out.print(run(signature, call("", signature, Arrays.asList(args))));
    }

    /**
     * Frees this MCR: later calls throw MWException.
     */
    public void dispose()
    {
        fDisposed = true;
    }

    /**
     * Gives the inputs of a varargs call: a double[][] passed alone lands as the
     * varargs array itself, and is then the one input.
     */
    public static List getRhsCompat(Object[] rhs, MWFunctionSignature signature)
    {
        return rhs.getClass() == Object[].class ? Arrays.asList(rhs) : Collections.singletonList(rhs);
    }

    /**
     * Gives the script lines that call a function: each input is set on a line of its own,
     * since Octave runs a function slowly from a very long line.
     */
    private static String call(String outputs, MWFunctionSignature signature, List args)
        throws MWException
    {
        StringBuilder script = new StringBuilder();
        StringJoiner call = new StringJoiner(",", outputs + signature.name + "(", ");\n");
        for (int i = 0; i < args.size(); i++) {
            script.append("in").append(i).append('=').append(literal(args.get(i))).append(";\n");
            call.add("in" + i);
        }
        return script.append(call).toString();
    }

    private static String literal(Object arg)
        throws MWException
    {
        if (arg instanceof String) {
            return "'" + ((String) arg).replace("'", "''") + "'";
        }
        if (arg instanceof Number) {
            return arg.toString();
        }
        StringJoiner matrix = new StringJoiner(arg instanceof double[][] ? ";" : ",", "[", "]");
        if (arg instanceof double[][]) {
            for (double[] row : (double[][]) arg) {
                matrix.add(literal(row));
            }
        } else if (arg instanceof double[]) {
            for (double value : (double[]) arg) {
                matrix.add(Double.toString(value));
            }
        } else {
            throw new MWException("No MATLAB value for " + arg);
        }
        return matrix.toString();
    }

    /**
     * Runs a script on Octave, with the function's folder on its path, and gives what it printed.
     */
    private String run(MWFunctionSignature signature, String script)
        throws MWException
    {
        if (fDisposed) {
            throw new MWException("The MCR has been disposed of");
        }
        String folder = fOptions.getCtfSource().getFunctionFolder(signature.name, fOptions.getExtractLocation());
        File errors = null;
        try {
            errors = File.createTempFile("octave", ".err");
            Process octave = new ProcessBuilder("octave-cli", "--no-history", "--quiet", "--path", folder)
                .redirectError(errors).start();
            try (OutputStream in = octave.getOutputStream()) {
                in.write(script.getBytes(StandardCharsets.UTF_8));
            }
            String out = new String(octave.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (octave.waitFor() != 0) {
                throw new MWException(Files.readString(errors.toPath()).trim());
            }
            return out;
        } catch (IOException | InterruptedException e) {
            throw new MWException(e.toString());
        } finally {
            if (errors != null) {
                errors.delete();
            }
        }
    }
}
