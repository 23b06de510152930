package telrinia;

import com.mathworks.toolbox.javabuilder.MWComponentOptions;
import com.mathworks.toolbox.javabuilder.MWCtfClassLoaderSource;
import com.mathworks.toolbox.javabuilder.MWCtfExtractLocation;
import com.mathworks.toolbox.javabuilder.MWException;
import com.mathworks.toolbox.javabuilder.internal.MWMCR;

/**
 * The TelriniaMCRFactory class provides static factory
 * methods to create instances of the MCR.
 */
public class TelriniaMCRFactory
{
    // Id of the component
    private static final String sComponentId
        = "zdt6_kkt_dir_C9FA68AD53488ACF84750A4520365C8E";

    // Name of the component
    private static final String sComponentName
        = "telrinia";


    /**
     * Default component options, shared across the construction of
     * multiple MWMCR instances
     */
    private static final MWComponentOptions sDefaultComponentOptions;

    static {
        // These defaults are built once when the class loads and are shared by every MCR made
        // without explicit options. The CTF is located through this class's class loader and
        // extracted to the cache.
        sDefaultComponentOptions = new MWComponentOptions(
                                            MWCtfExtractLocation.EXTRACT_TO_CACHE,
                                            new MWCtfClassLoaderSource(TelriniaMCRFactory.class)
                                        );
    }

    /**
     * Private constructor to prevent instantiation.
     */
    private TelriniaMCRFactory() {
    }


    /**
     * Constructs a new instance of the MCR. If the given options have no
     * CTF source, the default CTF source is used.
     *
     * @param componentOptions additional options to use to initialize the MCR
     * @return An instance of the MCR.
     *
     * @exception MWException thrown if an error occurs during initialization of the runtime
     */
    public static MWMCR newInstance(MWComponentOptions componentOptions) throws MWException {
        // A null componentOptions throws NullPointerException here. When no CTF source is given,
        // the default source is set on a new options object built from the caller's, so the
        // caller's object is left unchanged.
        if (null == componentOptions.getCtfSource()) {
            componentOptions = new MWComponentOptions(componentOptions);
            componentOptions.setCtfSource(sDefaultComponentOptions.getCtfSource());
        }
        return MWMCR.newInstance(componentOptions, 
                TelriniaMCRFactory.class, 
                sComponentName,
                sComponentId, 
                new int[]{8, 0, 0});
    }

    /**
     * Constructs a new instance of the MCR using the default component options.
     *
     * @return An instance of the MCR.
     * @exception MWException thrown if an error occurs during initialization of the runtime
     */
    public static MWMCR newInstance() throws MWException {
        // The defaults always carry a CTF source, so the substitution branch in newInstance is
        // skipped and the shared defaults object is passed on as is.
        return newInstance(sDefaultComponentOptions);
    }
}
