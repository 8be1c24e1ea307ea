/*
 * Declares a query that returns the audio rows of one category as observable LiveData.
 */
package com.weltador.ringtones.first;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AudioDao {

   @NotNull
   LiveData<List<AudioBean>> queryByCategory(@NotNull String category);
}
