package com.weltador.ringtones.common.data;

/**
 * Declares no methods; implementers take on no obligations beyond the type.
 */
public abstract interface UpdateCallback {
}
