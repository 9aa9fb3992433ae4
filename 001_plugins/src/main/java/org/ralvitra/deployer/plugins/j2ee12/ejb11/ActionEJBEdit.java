/*
 * Loads one EJB's metadata into a BeanEditor and writes the edits back, changing the bean's
 * metadata type when the chosen bean class calls for it. The first call to execute creates
 * lastEditor and binds its class translator and save listener; later calls reuse it. execute
 * stores the entry's MetaDataBean in the bean field, fills the editor with that bean's values, and
 * fills the class option lists from the StoreManager. It then returns a thin EJBEditor around the
 * shared editor. save() reads lastEditor and bean and may swap bean for a new object inside the
 * category's MetaDataEJB11, so execute must run before any save.
 */
package org.ralvitra.deployer.plugins.j2ee12.ejb11;

import java.awt.Component;

import org.ralvitra.deployer.common.StoreManager;
import org.ralvitra.deployer.plugins.EditAction;
import org.ralvitra.deployer.plugins.Editor;
import org.ralvitra.deployer.plugins.Entry;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.BeanEditor;
import org.ralvitra.deployer.plugins.j2ee12.ejb11.gui.ClassTranslator;

/**
 *  Allows editing of an EJB.
 */
public class ActionEJBEdit extends EJBAction implements EditAction {

    /**
     *  BeanEditor being cached for reuse.
     */
    BeanEditor lastEditor;

    /**
     *  Bean being edited.
     */
    MetaDataBean bean;

    /**
     *  Embedding category.
     */
    CategoryBean cat;



    /**
     *  Creates a new EJB action.
     *
     *@param  plugin  Embedding plugin.
     *@param  cat     Category containing this bean.
     */
    public ActionEJBEdit(EJB11Plugin plugin, CategoryBean cat) {
        super(plugin);
        this.cat = cat;
    }


    /**
     *  Returns the displayable name for this action.
     *
     *@return    The displayable name for this action.
     */
    public String getName() {
        return "Edit EJB";
    }


    /**
     *  Returns the description for this action.
     *
     *@return    The description for this action.
     */
    public String getDescription() {
        return "After you create an entry for an EJB, use the Edit option to configure the bean entry. This is where you specify the classes that make up your bean, the optional names and icons to use for your bean, and some extra properties specific to session and entity beans.";
    }


    /**
     *  Lazily loaded classes of the EJB interfaces.
     */
    static Class ejbHomeClass, ejbObjectClass, enterpriseBeanClass, sessionBeanClass, entityBeanClass;


    /**
     *  Saves the current values into the bean, converting it to a session or
     *  entity bean according to the selected bean class.
     */
    public void save() {
        // Ends any edit still in progress in the editor, so the getters below read the latest
        // values.
        lastEditor.stopEditing();
        Class cls;
        try {
            // Any failure to resolve the class, not only ClassNotFoundException, leaves cls null.
            // A null cls means the bean type is unknown.
            cls = cat.getPlugin().getStoreManager().getClass(lastEditor.getBeanClass());
        }
        catch (Exception e) {
            cls = null;
        }
        MetaDataEJB11 ejb = cat.getMetaData();
        // With no resolvable class, a session or entity bean is replaced by a plain MetaDataBean
        // built from it. The new object goes through remove and add in the EJB list, and the
        // category is marked changed.
        if (cls == null) {
            if (bean instanceof MetaDataSessionBean || bean instanceof MetaDataEntityBean) {
                ejb.removeEJB(bean);
                bean = new MetaDataBean(bean);
                ejb.addEJB(bean);
                cat.setContentsChanged();
            }
        } else if ((sessionBeanClass==null?(sessionBeanClass=classForName("javax.ejb.SessionBean")):sessionBeanClass).isAssignableFrom(cls)) {
            // The bean is converted only when its type differs. Otherwise the existing session
            // object is kept and only its fields are updated.
            if (!(bean instanceof MetaDataSessionBean)) {
                ejb.removeEJB(bean);
                bean = new MetaDataSessionBean(bean);
                ejb.addEJB(bean);
                cat.setContentsChanged();
            }
            MetaDataSessionBean session = (MetaDataSessionBean)bean;
            session.setContainerTransaction(lastEditor.isContainerTransaction());
            // The editor holds a stateless flag, but the metadata stores stateful, so the value is
            // inverted.
            session.setStatefulSession(!lastEditor.isStatelessSession());
        } else if ((entityBeanClass==null?(entityBeanClass=classForName("javax.ejb.EntityBean")):entityBeanClass).isAssignableFrom(cls)) {
            if (!(bean instanceof MetaDataEntityBean)) {
                ejb.removeEJB(bean);
                bean = new MetaDataEntityBean(bean);
                ejb.addEJB(bean);
                cat.setContentsChanged();
            }
            MetaDataEntityBean entity = (MetaDataEntityBean)bean;
            entity.setCMP(lastEditor.isContainerPersistence());
            entity.setPrimaryKeyClassName(lastEditor.getPKClass());
            entity.setPrimaryKeyFieldName(lastEditor.getPKField());
            entity.setReentrant(lastEditor.isReentrant());
        }

        // The shared fields are written after any conversion, so they land on the object that bean
        // now refers to, which may be the replacement.
        bean.setDescription(lastEditor.getDescription());
        bean.setDisplayName(lastEditor.getDisplayName());
        bean.setSmallIcon(lastEditor.getSmallIcon());
        bean.setLargeIcon(lastEditor.getLargeIcon());
        bean.setEJBName(lastEditor.getEJBName());
        bean.setHomeInterfaceName(lastEditor.getHomeInterface());
        bean.setRemoteInterfaceName(lastEditor.getRemoteInterface());
        bean.setBeanClassName(lastEditor.getBeanClass());

    }


    /**
     *  Requests an instance of Editor that allows this entry to be edited.
     *
     *@param  source  Entry instance that is to be edited.
     *@return         An instance of Editor allowing this entry to be edited.
     */
    public Editor execute(final Entry source) {
        // The save method reads this field, so it always works on the bean from the latest
        // execute.
        EntryBean entry = (EntryBean)source;
        bean = (MetaDataBean)entry.getMetaData();
        final StoreManager store = cat.getPlugin().getStoreManager();
        // One BeanEditor is created and reused across every later execute. The translator keeps
        // the StoreManager captured on this first call.
        if (lastEditor == null) {
            lastEditor = new BeanEditor();
            lastEditor.setClassTranslator(new ClassTranslator() {
                public Class getClass(String name) throws ClassNotFoundException {
                    return store.getClass(name);
                }
            });
            // Saving from inside the editor goes through the same path as the wrapper's save:
            // write back, then clear the modified flag.
            lastEditor.setSaveListener(new BeanEditor.SaveListener() {
                public void save() {
                    ActionEJBEdit.this.save();
                    lastEditor.clearModified();
                }
            });
        }
        // Each branch sets every control, so nothing is left over from the bean the cached editor
        // showed before. Entity beans get primary-key field options from their CMP fields. Session
        // and plain beans get empty primary-key values.
        if (bean instanceof MetaDataEntityBean) {
            MetaDataEntityBean entity = (MetaDataEntityBean)bean;
            lastEditor.setContainerPersistence(entity.isCMP());
            lastEditor.setReentrant(entity.isReentrant());
            lastEditor.setPKClassOptions(getClassNames(store.getOtherClasses()));
            lastEditor.setPKClass(entity.getPrimaryKeyClassName());
            lastEditor.setPKFieldOptions(getFieldNames(entity.getCMPFields()));
            lastEditor.setPKField(entity.getPrimaryKeyFieldName());
            lastEditor.setStatelessSession(true);
            lastEditor.setContainerTransaction(true);
        } else if (bean instanceof MetaDataSessionBean) {
            MetaDataSessionBean session = (MetaDataSessionBean)bean;
            lastEditor.setStatelessSession(!session.isStatefulSession());
            lastEditor.setContainerTransaction(session.isContainerTransaction());
            lastEditor.setContainerPersistence(false);
            lastEditor.setReentrant(false);
            lastEditor.setPKClassOptions(getClassNames(store.getOtherClasses()));
            lastEditor.setPKClass("");
            lastEditor.setPKFieldOptions(new String[0]);
            lastEditor.setPKField("");
        } else {
            lastEditor.setStatelessSession(true);
            lastEditor.setContainerTransaction(true);
            lastEditor.setContainerPersistence(false);
            lastEditor.setReentrant(false);
            lastEditor.setPKClassOptions(getClassNames(store.getOtherClasses()));
            lastEditor.setPKClass("");
            lastEditor.setPKFieldOptions(new String[0]);
            lastEditor.setPKField("");
        }

        lastEditor.setDescription(bean.getDescription());
        lastEditor.setDisplayName(bean.getDisplayName());
        lastEditor.setSmallIcon(bean.getSmallIcon());
        lastEditor.setLargeIcon(bean.getLargeIcon());
        lastEditor.setEJBName(bean.getEJBName());
        // Each option list holds the names of the store's subclasses of an EJB interface: EJBHome
        // for home, EJBObject for remote, EnterpriseBean for the bean class.
        lastEditor.setHomeInterfaceOptions(
                getClassNames(store.getSubclasses(ejbHomeClass == null ? (ejbHomeClass = classForName("javax.ejb.EJBHome")) : ejbHomeClass)));
        lastEditor.setHomeInterface(bean.getHomeInterfaceName());
        lastEditor.setRemoteInterfaceOptions(
                getClassNames(store.getSubclasses(ejbObjectClass == null ? (ejbObjectClass = classForName("javax.ejb.EJBObject")) : ejbObjectClass)));
        lastEditor.setRemoteInterface(bean.getRemoteInterfaceName());
        lastEditor.setBeanClassOptions(
                getClassNames(store.getSubclasses(enterpriseBeanClass == null ? (enterpriseBeanClass = classForName("javax.ejb.EnterpriseBean")) : enterpriseBeanClass)));
        lastEditor.setBeanClass(bean.getBeanClassName());
        // Cleared after loading, so the values filled in here don't count as user changes.
        lastEditor.clearModified();
        return new EJBEditor() {
            public Component getComponent() {
                return lastEditor;
            }

            public boolean isModified() {
                return lastEditor.isModified();
            }

            public void save() {
                ActionEJBEdit.this.save();
                lastEditor.clearModified();
            }

            public void close() {
                // Closes the shared editor but keeps it cached in lastEditor for the next execute.
                lastEditor.close();
            }

            public EditAction getAction() {
                return ActionEJBEdit.this;
            }

            public Object getMetaData() {
                // Returns the bean field, which save may have swapped for a converted object.
                return bean;
            }
        };
    }

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so the lazy
     * lookups in expressions need no try block.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
