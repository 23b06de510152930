// Stand-in for the MATLAB Runtime's Java layer (not the real runtime): see README.md.
package com.mathworks.toolbox.javabuilder;

/**
 * An object that holds resources until it is disposed of.
 */
public interface Disposable
{
    /**
     * Frees the resources held by this object.
     */
    void dispose();
}
