package telrinia;

import com.mathworks.toolbox.javabuilder.Disposable;
import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfDirectorySource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWComponentInstance;
import com.mathworks.toolbox.javabuilder.internal.MWFunctionSignature;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The Zdt6KktDirect class wraps a MATLAB component that can be
 * deployed and called from Java applications.  Use this class to instantiate,
 * invoke, and dispose of the component.
 */
public class Zdt6KktDirect
    extends MWComponentInstance<Zdt6KktDirect>
{
    /**
     * Set of all outstanding component instances.
     */
    private static final Set<Disposable> sInstances
        = new HashSet<Disposable>();

    /**
     * Component's function wrappers.
     */
    private static final MWFunctionSignature sKkt_error_single_generation_directSignature
        = new MWFunctionSignature(1, false, "kkt_error_single_generation_direct", 1, false);

    /**
     * Constructor called by the public constructors with an MCR created
     * by TelriniaMCRFactory.
     *
     * @param mcr  The MCR instance that is used by this component.
     */
    private Zdt6KktDirect(MWMCR mcr)
        throws MWException
    {
        // If super(mcr) throws, the instance is never added to sInstances, so a failed
        // construction leaves nothing for disposeAllInstances to reach.
        super(mcr);

        // Add to set of outstanding instances.
        synchronized(Zdt6KktDirect.class) {
            // The class lock guards every access to sInstances, because HashSet is not thread-safe
            // and instances may be created and disposed from different threads.
            sInstances.add(this);
        }
    }

    /**
     * Creates a Zdt6KktDirect object. Each local component
     * instantiated must be managed and disposed of by the calling application.
     *
     * @exception MWException An error has occurred during the loading
     *   of the component.
     */
    public Zdt6KktDirect()
        throws MWException
    {
        this(TelriniaMCRFactory.newInstance());
    }

   /**
    * Gets the set of MWComponentOptions to create an MCR using the CTF provided
    * at the given path.
    *
    * @param ctfPath Path to the CTF archive from which to extract.
    * @return MWComponentOptions containing arguments that will construct an MCR
    *         using the given CTF.
    */
    private static MWComponentOptions getPathToComponentOptions(String ctfPath)
    {
        // The same path serves as both the extraction location and the CTF source, so the archive
        // is read from and unpacked at one place.
        return new MWComponentOptions(new MWCtfExtractLocation(ctfPath),
                                      new MWCtfDirectorySource(ctfPath));
    }

    /**
     * Creates a Zdt6KktDirect object from a specified CTF. The
     * CTF is extracted to a location specified by the user. Each distinct
     * component instantiated with a unique extraction location must be
     * managed and disposed of by the calling application.
     *
     * @param ctfPath   Path to the CTF archive from which to extract.
     *
     * @exception MWException An error has occurred during the loading
     *   of the component.
     */
    public Zdt6KktDirect(String ctfPath)
        throws MWException
    {
        this(TelriniaMCRFactory.newInstance(getPathToComponentOptions(ctfPath)));
    }

    /**
     * Creates a Zdt6KktDirect object from the specified MCR options
     * which represents either where the CTF should be extracted to, or
     * from where the CTF should be loaded (or both). Each distinct component
     * instantiated with a unique extraction location must be
     * managed and disposed of by the calling application.
     *
     * @param options       MWComponentOptions specifying CTF extraction and/or
     *                      CTF source location.
     *
     * @exception MWException An error has occurred during the loading
     *   of the component.
     */
    public Zdt6KktDirect(MWComponentOptions options)
        throws MWException
    {
        this(TelriniaMCRFactory.newInstance(options));
    }


    /**
     * Frees native resources associated with this object
     */
    @Override
    public void dispose()
    {
        // The finally block drops the instance from sInstances even when super.dispose() throws,
        // so a failing dispose is never retried by disposeAllInstances.
        try {
            super.dispose();
        } finally {
            // disposeAllInstances calls dispose while already holding this same class lock; Java
            // monitors are reentrant, so this does not deadlock.
            synchronized(Zdt6KktDirect.class) {
                sInstances.remove(this);
            }
        }
    }

    /**
     * Runs the kkt_error_single_generation_direct MATLAB function as the
     * main function of the component with the given arguments.
     *
     * @param args   Command line arguments.
     */
    public static void main(final String[] args)
    {
        try {
            // This MCR is created with the default options and is never added to sInstances, so
            // disposeAllInstances does not reach it.
            MWMCR mcr = TelriniaMCRFactory.newInstance();
            mcr.runMain(sKkt_error_single_generation_directSignature, args);
            mcr.dispose();
        } catch (Throwable t) {
            // Errors are printed here and not rethrown, so main returns normally even when the
            // call fails.
            t.printStackTrace();
        }
    }

    /**
     * Disposes of local components associated with this JVM.
     * NOTE: This method will dispose of all the local components
     * instantiated within the current JVM. If there are multiple
     * applications sharing this JVM, this method must be called
     * with care.
     */
    public static void disposeAllInstances()
    {
        synchronized (Zdt6KktDirect.class) {
            // Iterate over a copy, since dispose() removes each instance from the set.
            for (Disposable instance : new ArrayList<Disposable>(sInstances)) {
                instance.dispose();
            }

            //Set's elements have been disposed, clear the set.
            sInstances.clear();
        }
    }

    /**
     * Provides a single output, 1-input Objectbased interface to the kkt_error_single_generation_direct MATLAB function.
     *
     * @param lhs    1x1 cell array of MATLAB objects for nargout output
     * @param rhs    1x1 cell array of MATLAB objects for nargin input
     * @exception MWException An error has occurred during the function call.
     */
    public void kkt_error_single_generation_direct(List lhs, List rhs)
        throws MWException
    {
        fMCR.invoke(lhs, rhs, sKkt_error_single_generation_directSignature);
    }

    /**
     * Provides a single output, 1-input Objectbased interface to the kkt_error_single_generation_direct MATLAB function.
     * 
     * @param lhs    1x1 array of MATLAB objects for nargout output
     * @param rhs    1x1 array of MATLAB objects for nargin input
     * @exception MWException An error has occurred during the function call.
     */
    public void kkt_error_single_generation_direct(Object[] lhs, Object[] rhs)
        throws MWException
    {
        // Arrays.asList wraps the array without copying, so outputs stored into the list appear in
        // the caller's lhs array. The list is fixed-size, so its length is always the array's
        // length.
        fMCR.invoke(Arrays.asList(lhs), Arrays.asList(rhs), sKkt_error_single_generation_directSignature);
    }

    /**
     * Provides the standard 1-input Objectbased interface to the kkt_error_single_generation_direct MATLAB function.
     *
     * @param nargout the number of outputs to return
     * @param rhs the input to the function
     * @return Array of length nargout containing the function outputs. Outputs are
     * returned as Object types. Each output may be cast to its actual type in MATLAB. 
     * @exception MWException An error has occurred during the function call.
     */
    public Object[] kkt_error_single_generation_direct(int nargout, Object... rhs)
        throws MWException
    {
        // The result array has exactly nargout slots, which invoke fills through the list view.
        // For example, nargout 1 gives one slot and nargout 0 gives an empty array; a negative
        // value throws NegativeArraySizeException.
        Object[] lhs = new Object[nargout];
        fMCR.invoke(Arrays.asList(lhs), 
                    MWMCR.getRhsCompat(rhs, sKkt_error_single_generation_directSignature), 
                    sKkt_error_single_generation_directSignature);
        return lhs;
    }
}
