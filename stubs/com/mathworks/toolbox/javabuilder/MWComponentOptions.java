// Stand-in for the MATLAB Runtime's Java layer (not the real runtime): see README.md.
package com.mathworks.toolbox.javabuilder;

/**
 * Where a component's functions come from and where they are extracted to.
 */
public class MWComponentOptions
{
    private final MWCtfExtractLocation fExtractLocation;
    private MWCtfSource fCtfSource;

    /**
     * @param extractLocation where the functions are extracted to
     * @param ctfSource where the functions come from
     */
    public MWComponentOptions(MWCtfExtractLocation extractLocation, MWCtfSource ctfSource)
    {
        fExtractLocation = extractLocation;
        fCtfSource = ctfSource;
    }

    /**
     * @param options the options to copy
     */
    public MWComponentOptions(MWComponentOptions options)
    {
        this(options.fExtractLocation, options.fCtfSource);
    }

    public MWCtfSource getCtfSource()
    {
        return fCtfSource;
    }

    public void setCtfSource(MWCtfSource ctfSource)
    {
        fCtfSource = ctfSource;
    }

    public MWCtfExtractLocation getExtractLocation()
    {
        return fExtractLocation;
    }
}
