package reflectutil

object SystemHelper {
}
