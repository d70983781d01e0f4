package mm.purchasesdk;

/**
 * The description and reason texts of one purchase result code.
 */
public class CodeInfo {
	public String description;
	public String reason;

	public CodeInfo(String description, String reason) {
		this.description = description;
		this.reason = reason;
	}
}
