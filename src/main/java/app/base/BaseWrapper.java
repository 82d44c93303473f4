/*
 * Abstract base that extends CoreBase and implements CoreCapability, adding nothing.
 */
package app.base;

import app.core.CoreBase;
import app.core.CoreCapability;

public abstract class BaseWrapper extends CoreBase implements CoreCapability
{
}
