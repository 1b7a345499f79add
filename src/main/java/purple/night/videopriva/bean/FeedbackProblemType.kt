package purple.night.videopriva.bean

import androidx.annotation.StringRes

import purple.night.videopriva.R

/**
 * The id is what is sent to the backend and reported as problem_type.
 */
enum class FeedbackProblemType(val id: Int, @StringRes val res: Int) {
    Function(1, R.string.function_problem),
    Payment(2, R.string.payment_problem),
    Order(3, R.string.order_problem),
    Account(4, R.string.account_problem),
    Refund(5, R.string.refund),
    Other(6, R.string.other_problem)
}
