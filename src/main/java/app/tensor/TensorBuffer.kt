/*
 * Holds a tensor's shape alongside flat float storage sized to the product of its dimensions. The
 * three fields are public and mutable, but they stay consistent only through construction and
 * reshape. Reshape reallocates the storage, keeps the leading elements and leaves any extra ones
 * as 0.
 */
package app.tensor

class TensorBuffer(shape: IntArray) {
    companion object SizeCalculator {
        // Product of all dimensions, i.e. the number of elements for the shape
        fun product(shape: IntArray): Int {
            if (shape.isEmpty())
                throw UnsupportedOperationException("Empty array can't be reduced.")
            // The fold starts from shape[0] and multiplies in the rest; for example, [2, 3, 4]
            // gives 24. A zero dimension yields 0, and the product can wrap on Int overflow.
            return (1..shape.lastIndex).fold(shape[0]) { acc, i -> acc * shape[i] }
        }
    }

    @JvmField
    var shape: IntArray
    @JvmField
    var size: Int
    @JvmField
    var data: FloatArray

    init {
        this.shape = shape
        size = product(shape)
        data = FloatArray(size)
    }

    fun getDim(i: Int): Int {
        return shape[i]
    }

    fun reshape(shape: IntArray) {
        this.shape = shape
        val newSize = product(shape)
        val newData = FloatArray(newSize)
        // Copies only min(size, newSize) elements; for example, shrinking from 24 to 6 keeps the
        // first six values.
        System.arraycopy(data, 0, newData, 0, Math.min(size, newSize))
        data = newData
        size = newSize
    }

    fun getRank(): Int {
        return shape.size
    }

    /**
     * Returns the live backing array, so writes through it change this buffer.
     */
    fun getData(): FloatArray {
        return data
    }
}
