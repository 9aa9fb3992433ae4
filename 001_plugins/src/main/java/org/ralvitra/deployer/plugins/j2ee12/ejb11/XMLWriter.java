/*
 * Builds an ejb-jar element tree in a supplied DOM Document from a MetaDataEJB11 model. The
 * constructor stores the document and model and starts an empty warning list. save appends the
 * root and walks the beans, security roles, method permissions and container transactions, passing
 * each entry to a write helper that fills one child element. Entries with missing names or empty
 * lists are skipped without notice, while a bean of an unsupported kind adds a message that
 * getWarnings returns afterwards. The helpers share the document field and emit their child tags
 * in a fixed sequence, so reordering calls changes element order in the output.
 */
package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import java.util.LinkedList;

import org.ralvitra.deployer.plugins.XMLUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class XMLWriter extends XMLUtils {
    private Document doc;
    private MetaDataEJB11 data;
    /**
     * Raw list of messages gathered during save; the shown code adds Strings to it only in
     * writeEJB.
     */
    private LinkedList warnings;

    public XMLWriter(Document doc,MetaDataEJB11 ejb) {
	this.doc = doc;
	this.data = ejb;
	this.warnings = new LinkedList();
    }

    public String[] getWarnings() {
	// Copies the list into a String array sized to it, so a call made before save returns an empty
	// array.
	return (String[])this.warnings.toArray(new String[this.warnings.size()]);
    }

    public void save() {
	// We create the enterprise-beans for empty ones.
	Element root = this.doc.createElement("ejb-jar");
	// The root is appended to the document itself, and a DOM Document holds only one document
	// element, so doc is expected to have none yet.
	this.doc.appendChild(root);

	XMLUtils.createOptionalChildText(this.doc,root,"description",data.getDescription());
	XMLUtils.createOptionalChildText(this.doc,root,"display-name",data.getDisplayName());
	XMLUtils.createOptionalChildText(this.doc,root,"small-icon",data.getSmallIcon());
	XMLUtils.createOptionalChildText(this.doc,root,"large-icon",data.getLargeIcon());

	// Beans follow the four header fields; a bean whose name is null or empty is passed over here,
	// before writeEJB ever sees it.
	Element ejbs = XMLUtils.createChild(this.doc,root,"enterprise-beans");

	MetaDataBean[] beans = data.getEJBs();
	for (int i=0; i<beans.length; i++) {
	    if (beans[i].getEJBName()==null || beans[i].getEJBName().equals(""))
		continue;
	    writeEJB(ejbs,beans[i]);
	}

	MetaDataSecurityRole[] roles = data.getSecurityRoles();
	MetaDataMethodPermission[] perms = data.getMethodPermissions();
	MetaDataContainerTransaction[] trans = data.getContainerTransactions();
	// assem stays null until the first entry passes its filter, so assembly-descriptor appears
	// only when at least one role, permission or transaction is written, and all three loops then
	// add to that same element.
	Element assem = null;

	for (int i=0; i<roles.length; i++) {
	    if (roles[i].getRoleName()==null || roles[i].getRoleName().equals(""))
		continue;
	    if (assem==null)
		assem = XMLUtils.createChild(this.doc,root,"assembly-descriptor");
	    writeSecurityRole(XMLUtils.createChild(this.doc,assem,"security-role"),roles[i]);
	}
	for (int i=0; i<perms.length; i++) {
	    // This only checks that the arrays are non-empty; writeMethodPermission filters methods
	    // again, so a permission whose one method has an empty EJB name passes here yet ends up
	    // with role-name children and no method child.
	    if (perms[i].getRoles().length<=0 || perms[i].getMethods().length<=0)
		continue;
	    if (assem==null)
		assem = XMLUtils.createChild(this.doc,root,"assembly-descriptor");
	    writeMethodPermission(XMLUtils.createChild(this.doc,assem,"method-permission"),perms[i]);
	}
	for (int i=0; i<trans.length; i++) {
	    // Skips a transaction when it has no methods or its attribute is null or empty; for
	    // example, two methods with attribute "" are skipped, and so are zero methods with
	    // attribute "Required".
	    if (trans[i].getMethods().length<=0 || 
		!(trans[i].getTransactionAttribute()!=null && !trans[i].getTransactionAttribute().equals("")))
		continue;
	    if (assem==null)
		assem = XMLUtils.createChild(this.doc,root,"assembly-descriptor");
	    writeContainerTransaction(XMLUtils.createChild(this.doc,assem,"container-transaction"),trans[i]);
	}

	// ejb-client-jar is added last, after any assembly-descriptor, so it follows every other child
	// of the root.
	XMLUtils.createOptionalChildText(this.doc,root,"ejb-client-jar",data.getClientJar());
    }

    private void writeEJB(Element root,MetaDataBean bean) {
	// Dispatch depends on the runtime type, with the session check made first.
	if (bean instanceof MetaDataSessionBean) {
	    writeSessionBean(XMLUtils.createChild(this.doc,root,"session"),(MetaDataSessionBean)bean);
	} else if (bean instanceof MetaDataEntityBean) {
	    writeEntityBean(XMLUtils.createChild(this.doc,root,"entity"),(MetaDataEntityBean)bean);
	} else {
	    // Any other bean kind produces no element; only this warning, naming the bean, records
	    // that it was dropped.
	    warnings.add("EJB '"+bean.getEJBName()+"' is neither session nor entity and will be omitted!");
	}
    }

    private void writeSessionBean(Element root,MetaDataSessionBean bean) {
	writeBeanStart(root,bean);
	// Each boolean maps to one of two fixed strings, for example isStatefulSession false gives
	// "Stateless".
	XMLUtils.createChildText(this.doc,root,"session-type",bean.isStatefulSession()?"Stateful":"Stateless");
	XMLUtils.createChildText(this.doc,root,"transaction-type",bean.isContainerTransaction()?"Container":"Bean");
	writeBeanEnd(root,bean);
    }

    private void writeEntityBean(Element root,MetaDataEntityBean bean) {
	writeBeanStart(root,bean);
	// isCMP true gives "Container" and false gives "Bean"; the cmp-field entries come after
	// reentrant and before primkey-field.
	XMLUtils.createChildText(this.doc,root,"persistence-type",bean.isCMP()?"Container":"Bean");
	XMLUtils.createChildText(this.doc,root,"prim-key-class",bean.getPrimaryKeyClassName());
	XMLUtils.createChildText(this.doc,root,"reentrant",bean.isReentrant()?"True":"False");
	MetaDataCMPField[] fields = bean.getCMPFields();
	for (int i=0; i<fields.length; i++) {
	    if (fields[i].getName()==null || fields[i].getName().equals(""))
		continue;
	    writeCMPField(XMLUtils.createChild(this.doc,root,"cmp-field"),fields[i]);
	}
	XMLUtils.createOptionalChildText(this.doc,root,"primkey-field",bean.getPrimaryKeyFieldName());
	writeBeanEnd(root,bean);
    }

    /**
     * Writes the header tags shared by session and entity beans; each caller adds its
     * kind-specific tags between this call and writeBeanEnd.
     */
    private void writeBeanStart(Element root,MetaDataBean bean) {
	XMLUtils.createOptionalChildText(this.doc,root,"description",bean.getDescription());
	XMLUtils.createOptionalChildText(this.doc,root,"display-name",bean.getDisplayName());
	XMLUtils.createOptionalChildText(this.doc,root,"small-icon",bean.getSmallIcon());
	XMLUtils.createOptionalChildText(this.doc,root,"large-icon",bean.getLargeIcon());
	XMLUtils.createChildText(this.doc,root,"ejb-name",bean.getEJBName());
	XMLUtils.createChildText(this.doc,root,"home",bean.getHomeInterfaceName());
	XMLUtils.createChildText(this.doc,root,"remote",bean.getRemoteInterfaceName());
	XMLUtils.createChildText(this.doc,root,"ejb-class",bean.getBeanClassName());
    }

    /**
     * Appends env-entry, ejb-ref, security-role-ref and resource-ref children in that order,
     * skipping any entry whose key string is null or empty; an env entry also needs a non-empty
     * type.
     */
    private void writeBeanEnd(Element root,MetaDataBean bean) {
	MetaDataEnvVariable[] envs = bean.getEnvironmentVariables();
	for (int i=0; i<envs.length; i++) {
	    if (envs[i].getName()==null || envs[i].getName().equals("") ||
		envs[i].getType()==null || envs[i].getType().equals(""))
		continue;
	    writeEnvEntry(XMLUtils.createChild(this.doc,root,"env-entry"),envs[i]);
	}
	MetaDataEjbRef[] ejbs = bean.getEjbRefs();
	for (int i=0; i<ejbs.length; i++) {
	    if (ejbs[i].getRefName()==null || ejbs[i].getRefName().equals(""))
		continue;
	    writeEJBRef(XMLUtils.createChild(this.doc,root,"ejb-ref"),ejbs[i]);
	}
	MetaDataRoleRef[] roles = bean.getSecurityRoleRefs();
	for (int i=0; i<roles.length; i++) {
	    if (roles[i].getRoleName()==null || roles[i].getRoleName().equals(""))
		continue;
	    writeRoleRef(XMLUtils.createChild(this.doc,root,"security-role-ref"),roles[i]);
	}
	MetaDataResourceRef[] res = bean.getResourceRefs();
	for (int i=0; i<res.length; i++) {
	    if (res[i].getRefName()==null || res[i].getRefName().equals(""))
		continue;
	    writeResourceRef(XMLUtils.createChild(this.doc,root,"resource-ref"),res[i]);
	}
    }

    private void writeContainerTransaction(Element root,MetaDataContainerTransaction trans) {
	XMLUtils.createOptionalChildText(this.doc,root,"description",trans.getDescription());
	MetaDataMethod[] methods = trans.getMethods();
	for (int i=0; i<methods.length; i++) {
	    if (methods[i].getEJBName()==null || methods[i].getEJBName().equals("") ||
		methods[i].getMethodName()==null || methods[i].getMethodName().equals(""))
		continue;
	    writeMethod(XMLUtils.createChild(this.doc,root,"method"),methods[i]);
	}
	// trans-attribute goes after the methods; save only calls this when the attribute is non-null
	// and non-empty.
	XMLUtils.createChildText(this.doc,root,"trans-attribute",trans.getTransactionAttribute());
    }

    private void writeMethodPermission(Element root,MetaDataMethodPermission perm) {
	XMLUtils.createOptionalChildText(this.doc,root,"description",perm.getDescription());
	String[] roles = perm.getRoles();
	for (int i=0; i<roles.length; i++) {
	    // Role names are written as given, with no check for null or empty strings, unlike the
	    // method entries below.
	    XMLUtils.createChildText(this.doc,root,"role-name",roles[i]);
	}
	MetaDataMethod[] methods = perm.getMethods();
	for (int i=0; i<methods.length; i++) {
	    if (methods[i].getEJBName()==null || methods[i].getEJBName().equals("") ||
		methods[i].getMethodName()==null || methods[i].getMethodName().equals(""))
		continue;
	    writeMethod(XMLUtils.createChild(this.doc,root,"method"),methods[i]);
	}
    }

    private void writeMethod(Element root,MetaDataMethod method) {
	XMLUtils.createOptionalChildText(this.doc,root,"description",method.getDescription());
	XMLUtils.createChildText(this.doc,root,"ejb-name",method.getEJBName());
	// Three outcomes: a null Boolean passes null for method-intf, TRUE gives "Remote" and FALSE
	// gives "Home".
	XMLUtils.createOptionalChildText(this.doc,root,"method-intf",method.isRemoteInterface()==null?null:method.isRemoteInterface().booleanValue()?"Remote":"Home");
	XMLUtils.createChildText(this.doc,root,"method-name",method.getMethodName());
	String[] params = method.getArguments();
	// A null argument array leaves out method-params entirely, whereas an empty array still
	// produces an empty method-params element.
	if (params==null)
	    return;
	Element elem = XMLUtils.createChild(this.doc,root,"method-params");
	for (int i=0; i<params.length; i++) {
	    XMLUtils.createChildText(this.doc,elem,"method-param",params[i]);
	}
    }

    private void writeSecurityRole(Element root,MetaDataSecurityRole role) {
	XMLUtils.createOptionalChildText(this.doc,root,"description",role.getDescription());
	XMLUtils.createChildText(this.doc,root,"role-name",role.getRoleName());
    }

    private void writeCMPField(Element root,MetaDataCMPField field) {
	XMLUtils.createOptionalChildText(this.doc,root,"description",field.getDescription());
	XMLUtils.createChildText(this.doc,root,"field-name",field.getName());
    }

    private void writeResourceRef(Element root,MetaDataResourceRef ref) {
	XMLUtils.createOptionalChildText(this.doc,root,"description",ref.getDescription());
	XMLUtils.createChildText(this.doc,root,"res-ref-name",ref.getRefName());
	XMLUtils.createChildText(this.doc,root,"res-type",ref.getResourceType());
	// isAuthContainer true gives "Container", false gives "Bean".
	XMLUtils.createChildText(this.doc,root,"res-auth",ref.isAuthContainer()?"Container":"Bean");
    }

    private void writeRoleRef(Element root,MetaDataRoleRef ref) {
	XMLUtils.createOptionalChildText(this.doc,root,"description",ref.getDescription());
	XMLUtils.createChildText(this.doc,root,"role-name",ref.getRoleName());
	XMLUtils.createOptionalChildText(this.doc,root,"role-link",ref.getRoleLink());
    }

    private void writeEnvEntry(Element root,MetaDataEnvVariable var) {
	XMLUtils.createOptionalChildText(this.doc,root,"description",var.getDescription());
	XMLUtils.createChildText(this.doc,root,"env-entry-name",var.getName());
	XMLUtils.createChildText(this.doc,root,"env-entry-type",var.getType());
	XMLUtils.createChildText(this.doc,root,"env-entry-value",var.getValue());
    }

    private void writeEJBRef(Element root,MetaDataEjbRef ref) {
	XMLUtils.createOptionalChildText(this.doc,root,"description",ref.getDescription());
	XMLUtils.createChildText(this.doc,root,"ejb-ref-name",ref.getRefName());
	// isRefTypeSession true gives "Session", false gives "Entity".
	XMLUtils.createChildText(this.doc,root,"ejb-ref-type",ref.isRefTypeSession()?"Session":"Entity");
	XMLUtils.createChildText(this.doc,root,"home",ref.getHomeInterfaceName());
	XMLUtils.createChildText(this.doc,root,"remote",ref.getRemoteInterfaceName());
	XMLUtils.createOptionalChildText(this.doc,root,"ejb-link",ref.getEjbLink());
    }
}
