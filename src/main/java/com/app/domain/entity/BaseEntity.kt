package com.app.domain.entity

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson

/**
 * What the screens open and share. Entities travel in a Bundle as their JSON, so each subclass only
 * names its [Creator] as CREATOR.
 */
abstract class BaseEntity : Parcelable {
    open var name: String? = null

    open fun getShareStr(context: Context): String? = name

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    class Creator<T>(private val type: Class<T>) : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = Gson().fromJson(source.readString(), type)

        @Suppress("UNCHECKED_CAST")
        override fun newArray(size: Int): Array<T?> = java.lang.reflect.Array.newInstance(type, size) as Array<T?>
    }
}
