/*
 * Plain holder tying a variable name and label id to an optional LabelSource.
 */
package app.labels

class VariableLabel(
    val task: LabelSource?,
    val variableName: String,
    val labelId: String
)
