/*
 * Declares no methods; implementing it requires adding no members.
 */
package com.weltador.ringtones.common.data;

public interface UpdateCallback {
}
