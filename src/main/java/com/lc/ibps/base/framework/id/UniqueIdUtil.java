/*
 * Generates a random UUID as 32 hex characters, with the dashes removed.
 */
package com.lc.ibps.base.framework.id;

import java.util.UUID;

public class UniqueIdUtil {

	public static String getId() {
		return UUID.randomUUID().toString().replace("-", "");
	}
}
