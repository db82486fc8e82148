package com.garrelio.connector.com;

/**
 * Thrown when a COM or MAPI call fails, or when a disposed <code>ComManager</code> is used.
 */
public class ComponentObjectModelException extends RuntimeException
{
  /**
   * Creates the exception with a message that describes the failure.
   */
  public ComponentObjectModelException(String message)
  {
    // Only the message is kept; no cause is attached.
    super(message);
  }
}
