// Stand-in for the MATLAB Runtime's Java layer (not the real runtime): see README.md.
package com.mathworks.toolbox.javabuilder.internal;

import com.mathworks.toolbox.javabuilder.Disposable;

/**
 * The base of a component class: it holds the component's MCR.
 */
public abstract class MWComponentInstance<T> implements Disposable
{
    /**
     * The MCR that runs the component's functions.
     */
    protected final MWMCR fMCR;

    protected MWComponentInstance(MWMCR mcr)
    {
        fMCR = mcr;
    }

    /**
     * Disposes of the MCR.
     */
    public void dispose()
    {
        fMCR.dispose();
    }
}
