package ir.dorravo.utils.common.rx

/**
 * Marks a type that receives elements.
 */
interface Consumer<T>
