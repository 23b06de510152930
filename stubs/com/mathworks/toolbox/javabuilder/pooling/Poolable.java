// Stand-in for the MATLAB Runtime's Java layer (not the real runtime): see README.md.
package com.mathworks.toolbox.javabuilder.pooling;

/**
 * Marks a component interface that a pooling or remoting layer may serve.
 */
public interface Poolable
{
}
